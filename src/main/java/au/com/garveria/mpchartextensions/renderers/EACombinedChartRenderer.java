/*
 * Replaces the combined renderer's sub-renderers with a fixed set built once in the constructor:
 * two rounded-bar renderers, the second one flipped, and a line renderer. createRenderers puts
 * them in mRenderers, whose order is the drawing order. The setters below pass each setting to
 * both bar renderers, while the line renderer keeps its own settings.
 */
package au.com.garveria.mpchartextensions.renderers;

import android.graphics.Canvas;

import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.models.EAChartData;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the usage chart: the rounded bars, the inverted bars when the chart has them, then the
 * temperature line.
 */
public class EACombinedChartRenderer extends CombinedChartRenderer {

    private final EARoundedBarChartRenderer barRenderer;
    private final EARoundedBarChartRenderer invertedBarRenderer;
    private final EALineChartRenderer lineRenderer;

    public EACombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        barRenderer = new EARoundedBarChartRenderer(chart, animator, viewPortHandler);
        invertedBarRenderer = new EARoundedBarChartRenderer(chart, animator, viewPortHandler);
        invertedBarRenderer.setInvertedGraph(true);
        lineRenderer = new EALineChartRenderer(chart, animator, viewPortHandler);
    }

    @Override
    public void createRenderers() {
        // Cleared first so that a repeated call does not add the same renderers twice.
        mRenderers.clear();
        mRenderers.add(barRenderer);
        // Casts mChart, so this renderer only works on an EAUsageChart. The inverted renderer
        // joins only when the data is EAChartCombinedData with inverted bars.
        if (((EAUsageChart) mChart).getInvertedBarData() != null) {
            mRenderers.add(invertedBarRenderer);
        }
        mRenderers.add(lineRenderer);
    }

    /**
     * The highlight columns go behind the bars and the line, so those are drawn again over them.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        // drawData runs every renderer in mRenderers again, in the same bar-then-line order.
        drawData(c);
    }

    /**
     * EAUsageChart.setBarShiftFactor goes through this getter, so a bar shift reaches only the
     * main bars.
     */
    public EARoundedBarChartRenderer getBarRenderer() {
        return barRenderer;
    }

    public void setChartData(EAChartData chartData) {
        barRenderer.setChartData(chartData);
        invertedBarRenderer.setChartData(chartData);
    }

    public void setRadiusRoundingMode(EARoundedBarChartRenderer.RadiusMode mode) {
        barRenderer.setRoundingMode(mode);
        invertedBarRenderer.setRoundingMode(mode);
    }

    public void setStripedIndex(int index) {
        barRenderer.setStripedIndex(index);
        invertedBarRenderer.setStripedIndex(index);
    }
}
