// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

import java.util.List;

/** A chart of bars and a line, over one x axis. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the renderers for the data (null clears the chart). */
    public void setData(CombinedData data) {
        // Unlike MPAndroidChart, whose setData also calls notifyDataSetChanged and installs a
        // CombinedHighlighter, this stub only stores the data before creating renderers.
        mData = data;
        if (data != null && mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
            mRenderer.initBuffers();
        }
        invalidate();
    }

    /** Searches the data sets that allow a highlight; the highlight names the data and the data set. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        // Picks the entry nearest in x value, read through the left axis's transformer only, where
        // MPAndroidChart's highlighter chooses by pixel distance to the touch.
        float xValue = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y).x;
        Highlight nearest = null;
        List<BarLineScatterCandleBubbleData<?>> all = mData.getAllData();
        for (int dataIndex = 0; dataIndex < all.size(); dataIndex++) {
            List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = all.get(dataIndex).getDataSets();
            for (int setIndex = 0; setIndex < sets.size(); setIndex++) {
                Entry e = sets.get(setIndex).isHighlightEnabled() ? sets.get(setIndex).getEntryForXValue(xValue, Float.NaN) : null;
                if (e != null && (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue))) {
                    nearest = new Highlight(e.getX(), e.getY(), setIndex);
                    nearest.setDataIndex(dataIndex);
                }
            }
        }
        return nearest;
    }

    public CombinedData getCombinedData() { return mData; }
    @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    @Override public boolean isDrawBarShadowEnabled() { return false; }
    @Override public boolean isHighlightFullBarEnabled() { return false; }
}
