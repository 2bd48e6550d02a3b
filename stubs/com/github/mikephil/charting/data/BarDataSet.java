// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
    /**
     * These are fixed values here; MPAndroidChart makes them settable.
     */
    @Override public int getBarBorderColor() { return Color.BLACK; }
    @Override public float getBarBorderWidth() { return 0f; }
    @Override public int getBarShadowColor() { return Color.rgb(215, 215, 215); }
    @Override public int getHighLightAlpha() { return 120; }
}
