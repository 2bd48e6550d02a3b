/*
 * Extends the chart library's CombinedChart so it can report bar data kept apart as inverted bars,
 * and pass the last highlight in and out through its own touch listener. Every constructor runs
 * init after the superclass has set up, so the custom listener replaces the stock one. The bar
 * shift factor is not stored here; it goes straight to the bar renderer of an
 * EACombinedChartRenderer. The inverted-bar flag and the label shift factor are only held for
 * callers to read.
 */
package au.com.garveria.mpchartextensions.charts;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import au.com.garveria.mpchartextensions.chartdata.EAChartCombinedData;
import au.com.garveria.mpchartextensions.listeners.EABarLineChartTouchListener;
import au.com.garveria.mpchartextensions.renderers.EACombinedChartRenderer;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

/**
 * The usage chart view: a combined chart that also carries inverted bars, and keeps the last
 * highlight through its own touch listener.
 */
public class EAUsageChart extends CombinedChart {

    private boolean hasInvertedBar = false;
    private float labelShiftFactor = 0f;

    public EAUsageChart(Context context) {
        super(context);
        init();
    }

    public EAUsageChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EAUsageChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // getLastHighlighted casts the listener back to this type, so if a listener of any other
        // type is set later, that call throws ClassCastException.
        mChartTouchListener = new EABarLineChartTouchListener(this, new Matrix(), 3f);
    }

    /**
     * The inverted bars of the chart's data, or null when the data has none.
     */
    public BarData getInvertedBarData() {
        // Null both when no data is set and when the data is a plain CombinedData.
        return (mData instanceof EAChartCombinedData) ? ((EAChartCombinedData) mData).getInvertedBarData() : null;
    }

    public boolean isHasInvertedBar() {
        return hasInvertedBar;
    }

    public void setHasInvertedBar(boolean hasInvertedBar) {
        this.hasInvertedBar = hasInvertedBar;
    }

    public Highlight getLastHighlighted() {
        return ((EABarLineChartTouchListener) mChartTouchListener).getLastHighlighted();
    }

    public void setLastHighlighted(Highlight highlight) {
        mChartTouchListener.setLastHighlighted(highlight);
    }

    public float getLabelShiftFactor() {
        return labelShiftFactor;
    }

    public void setLabelShiftFactor(float labelShiftFactor) {
        this.labelShiftFactor = labelShiftFactor;
    }

    /**
     * Reaches the renderer by cast, so this throws ClassCastException until an
     * EACombinedChartRenderer has been set. Only the main bars get the factor, not the inverted
     * ones.
     */
    public void setBarShiftFactor(float barShiftFactor) {
        ((EACombinedChartRenderer) getRenderer()).getBarRenderer().setBarShiftFactor(barShiftFactor);
    }

    public BarLineChartTouchListener getChartTouchListener() {
        return mChartTouchListener;
    }
}
