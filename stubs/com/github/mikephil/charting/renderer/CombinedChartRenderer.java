// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a combined chart through one renderer per kind of data, which createRenderers() sets up
 * each time the chart is given data. A highlight goes to the renderers of its data index.
 */
public abstract class CombinedChartRenderer extends DataRenderer {
    protected final CombinedChart mChart;
    protected final List<DataRenderer> mRenderers = new ArrayList<>();

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    public abstract void createRenderers();

    @Override public void initBuffers() { for (DataRenderer renderer : mRenderers) renderer.initBuffers(); }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawData(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (DataRenderer renderer : mRenderers) {
            // Non-bar renderers count as line here; the library also matches candle, scatter and
            // bubble renderers.
            ChartData<?> data = renderer instanceof BarChartRenderer ? mChart.getBarData() : mChart.getLineData();
            int dataIndex = mChart.getCombinedData().getAllData().indexOf(data);
            List<Highlight> own = new ArrayList<>();
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1) own.add(h);
            }
            renderer.drawHighlighted(c, own.toArray(new Highlight[0]));
        }
    }
}
