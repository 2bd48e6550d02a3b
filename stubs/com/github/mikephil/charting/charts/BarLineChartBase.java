// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view with an x axis and a left and right y axis. onDraw sets the axis ranges from the
 * data, then draws the data, the highlights and the x axis labels. Animations finish at once, zooming
 * and centring are done at once, and touches go to the chart's touch listener.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends View implements BarLineScatterCandleBubbleDataProvider {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;
    protected XAxisRenderer mXAxisRenderer;
    protected BarLineChartTouchListener mChartTouchListener;

    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] indicesToHighlight;
    private boolean dragEnabled = true;
    private float pendingCenterX = Float.NaN;

    public BarLineChartBase(Context context) { this(context, null); }

    public BarLineChartBase(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChartTouchListener = new BarLineChartTouchListener(this, new Matrix(), 3f);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
        setWillNotDraw(false);
    }

    /** Sets the axis ranges from the data and readies the transformers. */
    protected void calcMinMax() {
        float[] x = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        if (mData != null) {
            for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                float[] y = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
                x[0] = Math.min(x[0], set.getXMin());
                x[1] = Math.max(x[1], set.getXMax());
                y[0] = Math.min(y[0], set.getYMin());
                y[1] = Math.max(y[1], set.getYMax());
            }
        }
        mXAxis.calculate(x[0], x[1]);
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        centerPending();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        calcMinMax();
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        mRenderer.drawData(canvas);
        if (indicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, indicesToHighlight);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mData != null && mChartTouchListener.onTouch(this, event);
    }

    /** The highlight of the entry nearest to the touched pixel along x, or null when there is none. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    public void clear() {
        mData = null;
        indicesToHighlight = null;
        invalidate();
    }

    public void highlightValue(Highlight highlight) { highlightValue(highlight, false); }

    /** Keeps the highlight for drawing and tells the touch listener, and the selection listener if asked. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        indicesToHighlight = highlight == null ? null : new Highlight[]{highlight};
        mChartTouchListener.setLastHighlighted(highlight);
        if (callListener && selectionListener != null) {
            Entry entry = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    /** Scrolls the x value to the middle of the content (once laid out). */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        pendingCenterX = xValue;
        centerPending();
    }

    private void centerPending() {
        if (Float.isNaN(pendingCenterX) || !mViewPortHandler.hasChartDimens()) {
            return;
        }
        float x = (float) getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(pendingCenterX, 0f).x;
        mViewPortHandler.translateX(mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 2f - x);
        pendingCenterX = Float.NaN;
        invalidate();
    }

    /**
     * This stub zooms only along x, about x, and ignores scaleY and y. MPAndroidChart's zoom
     * scales both axes about the point (x, y).
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.zoom(scaleX, x);
        invalidate();
    }

    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.setOffsets(left, top, right, bottom);
        invalidate();
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // Unlike MPAndroidChart, which returns the transformer as it stands, this stub recomputes
        // the axis ranges and both transformer matrices from the data on every call.
        calcMinMax();
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** No axis is inverted here. */
    @Override public boolean isInverted(YAxis.AxisDependency axis) { return false; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public ComponentBase getLegend() { return legend; }
    public ComponentBase getDescription() { return description; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public XAxisRenderer getRendererXAxis() { return mXAxisRenderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { infoPaint.setColor(color); }
    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    /** Scaling gestures are not handled here: these three settings have no effect. */
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
}
