// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/** A chart of bars and a line, over one x axis. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the renderers for the data (null clears the chart). */
    public void setData(CombinedData data) {
        mData = data;
        if (data != null && mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
            mRenderer.initBuffers();
        }
        invalidate();
    }

    public CombinedData getCombinedData() { return mData; }
    @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    @Override public boolean isDrawBarShadowEnabled() { return false; }
    @Override public boolean isHighlightFullBarEnabled() { return false; }
}
