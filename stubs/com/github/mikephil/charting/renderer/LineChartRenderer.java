// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws lines as cubic Bezier curves, straight onto the chart's canvas. */
public abstract class LineChartRenderer extends DataRenderer {
    /**
     * Draws every visible, non-empty line data set through drawCubicBezier, with its line width
     * turned from dp into the stroke width.
     */
    protected final LineDataProvider mChart;
    protected final Path cubicPath = new Path();
    protected final Path cubicFillPath = new Path();
    protected Canvas mBitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override public void initBuffers() { }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // The chart's canvas becomes the bitmap canvas itself, whereas MPAndroidChart draws lines
        // into an offscreen bitmap and then copies it onto the canvas.
        mBitmapCanvas = c;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
                drawCubicBezier(set);
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    protected abstract void drawCubicBezier(ILineDataSet dataSet);

    /** Lines are not filled here (isDrawFilledEnabled is false). */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) { }

    /** Lines are not highlighted here. */
    @Override public void drawHighlighted(Canvas c, Highlight[] indices) { }
}
