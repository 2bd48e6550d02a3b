// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A line, drawn as a cubic Bezier curve through its entries, without circles or fill. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { CUBIC_BEZIER }

    private float cubicIntensity = 0.2f;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }
    @Override public float getCubicIntensity() { return cubicIntensity; }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    @Override public float getLineWidth() { return lineWidth; }

    /**
     * Kept as given; MPAndroidChart clamps it and converts it from dp to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    /** Every line is a cubic Bezier curve here, without circles: these two settings have no effect. */
    public void setMode(Mode mode) { }
    public void setDrawCircles(boolean enabled) { }
    @Override public boolean isDrawFilledEnabled() { return false; }
}
