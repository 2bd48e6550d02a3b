// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Four floats per bar, in value space: left, top, right, bottom. */
public class BarBuffer {
    public final float[] buffer;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) { buffer = new float[size]; }

    /**
     * phaseX is ignored here, unlike MPAndroidChart, which feeds only that share of the entries.
     */
    public void setPhases(float phaseX, float phaseY) { this.phaseY = phaseY; }

    /** Stacked bars are not drawn here, so the index of the data set is not needed. */
    public void setDataSet(int index) { }
    public void setInverted(boolean inverted) { this.inverted = inverted; }

    public void setBarWidth(float barWidth) { this.barWidth = barWidth; }

    public void feed(IBarDataSet dataSet) {
        for (int i = 0, j = 0; i < dataSet.getEntryCount() && j < buffer.length; i++, j += 4) {
            BarEntry e = dataSet.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            buffer[j] = e.getX() - barWidth / 2f;
            buffer[j + 1] = inverted ? Math.min(y, 0) : Math.max(y, 0);
            buffer[j + 2] = e.getX() + barWidth / 2f;
            buffer[j + 3] = inverted ? Math.max(y, 0) : Math.min(y, 0);
        }
    }

    public int size() { return buffer.length; }
}
