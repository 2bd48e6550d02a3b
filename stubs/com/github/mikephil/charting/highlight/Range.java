// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.highlight;

/** The span of one part of a stacked bar. */
public final class Range {
    public float from;
    public float to;
}
