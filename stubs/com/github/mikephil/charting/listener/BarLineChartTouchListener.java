// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Keeps the last highlight. A tap (no move past the drag trigger distance) highlights the entry
 * nearest to it through performHighlight; a drag scrolls the chart while dragging is enabled.
 * There are no flings, pinch or double-tap zoom.
 */
public class BarLineChartTouchListener implements View.OnTouchListener {
    protected BarLineChartBase<?> mChart;
    protected Highlight mLastHighlighted;
    private final float dragTriggerDistance;
    private float startX;
    private float lastX;
    private boolean dragging;

    public BarLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                     Matrix touchMatrix, float dragTriggerDistance) {
        // touchMatrix is ignored here; the library drags and zooms through it.
        mChart = chart;
        this.dragTriggerDistance = Utils.convertDpToPixel(dragTriggerDistance);
    }

    public void setLastHighlighted(Highlight highlight) { mLastHighlighted = highlight; }

    /** Nothing is in motion here, as there are no flings. */
    public void stopDeceleration() { }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startX = x;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            dragging |= Math.abs(x - startX) > dragTriggerDistance;
            if (dragging && mChart.isDragEnabled()) {
                mChart.getViewPortHandler().translateX(x - lastX);
                mChart.invalidate();
            }
            if (action == MotionEvent.ACTION_UP && !dragging) {
                performHighlight(mChart.getHighlightByTouchPoint(x, event.getY()), event);
            }
        }
        lastX = x;
        return true;
    }

    protected void performHighlight(Highlight h, MotionEvent e) {
        // A repeat tap on one entry keeps it highlighted; the library clears it.
        mChart.highlightValue(h, true);
        mLastHighlighted = h;
    }
}
