/*
 * Highlights on every tap by passing each Highlight straight to the chart and recording it. The
 * chart is told to notify its value-selected listener each time. getLastHighlighted exposes the
 * recorded highlight so that callers can read it or reset it.
 */
package au.com.garveria.mpchartextensions.listeners;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public class EABarLineChartTouchListener extends BarLineChartTouchListener {

    public EABarLineChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
    }

    @Override
    protected void performHighlight(Highlight h, MotionEvent e) {

        // A null highlight clears the chart's selection, and the stored value is cleared with it,
        // so getLastHighlighted then returns null.
        if(h == null) {
            ((BarLineChartBase)(super.mChart)).highlightValue(null, true);
            super.mLastHighlighted = null;
        } else {
            ((BarLineChartBase)(super.mChart)).highlightValue(h, true);
            super.mLastHighlighted = h;
        }
    }

    public Highlight getLastHighlighted() {
        return super.mLastHighlighted;
    }
}
