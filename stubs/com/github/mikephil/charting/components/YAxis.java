// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.components;

/** A y axis gives its data sets their vertical range; only the x axis draws labels here. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    /** No y labels or zero line are drawn here: these two settings have no effect. */
    public void setDrawTopYLabelEntry(boolean enabled) { }
    public void setDrawZeroLine(boolean enabled) { }
}
