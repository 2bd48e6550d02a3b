// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/** A bar; bars are never stacked here. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
    public boolean isStacked() { return false; }
    public Range[] getRanges() { return new Range[0]; }
    public float getPositiveSum() { return Math.max(getY(), 0f); }
    public float getNegativeSum() { return Math.max(-getY(), 0f); }
}
