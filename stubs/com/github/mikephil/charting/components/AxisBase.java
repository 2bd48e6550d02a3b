// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** An axis: its range (set, or taken from the data), its label entries and their formatter. */
public class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;
    public int mDecimals;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange = 1f;

    private boolean customMinimum;
    private boolean customMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean centerAxisLabels;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter = new ValueFormatter() { };
    private final List<Object> limitLines = new ArrayList<>();

    /** Sets the range from the data's, where no minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = customMinimum ? mAxisMinimum : dataMin;
        float max = customMaximum ? mAxisMaximum : dataMax;
        mAxisMinimum = min;
        // An empty range only raises the maximum by 1 here; MPAndroidChart also lowers the minimum
        // by 1.
        mAxisMaximum = max > min ? max : min + 1f;
        mAxisRange = mAxisMaximum - min;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        mAxisMaximum = max;
    }

    public void resetAxisMaximum() { customMaximum = false; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public int getLabelCount() { return labelCount; }

    /**
     * No upper cap here; MPAndroidChart caps the count at 25.
     */
    public void setLabelCount(int count) { labelCount = Math.max(count, 2); }

    /** Labels are never forced to the label count here. */
    public boolean isForceLabelsEnabled() { return false; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    /** No axis or grid lines are drawn here: these four settings have no effect. */
    public void setDrawGridLines(boolean enabled) { }
    public void setDrawAxisLine(boolean enabled) { }
    public void setAxisLineColor(int color) { }
    public void setAxisLineWidth(float width) { }
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** No limit lines are drawn here; the list stays empty unless a caller fills it. */
    public List<Object> getLimitLines() { return limitLines; }
}
