// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

/** Keeps the last highlight. Touches are not handled here: performHighlight does what a tap would. */
public class BarLineChartTouchListener {
    protected BarLineChartBase<?> mChart;
    protected Highlight mLastHighlighted;

    public BarLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                     Matrix touchMatrix, float dragTriggerDistance) { mChart = chart; }

    public void setLastHighlighted(Highlight highlight) { mLastHighlighted = highlight; }

    /** Nothing is in motion here, as there are no flings. */
    public void stopDeceleration() { }

    protected void performHighlight(Highlight h, MotionEvent e) {
        mChart.highlightValue(h, true);
        mLastHighlighted = h;
    }
}
