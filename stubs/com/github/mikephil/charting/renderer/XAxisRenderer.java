// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis labels at the axis entries that computeAxisValues works out: above the content,
 * below it, or both.
 */
public abstract class XAxisRenderer {
    /**
     * computeAxis hands min and max unchanged to computeAxisValues, whose entries renderAxisLabels
     * maps to pixels and labels inside the content width.
     */
    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    protected final AxisBase mAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = xAxis;
        mTrans = trans;
    }

    public void computeAxis(float min, float max) { computeAxisValues(min, max); }

    protected abstract void computeAxisValues(float min, float max);

    public void renderAxisLabels(Canvas c) {
        if (!mAxis.isEnabled() || !mAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        XAxis.XAxisPosition position = ((XAxis) mAxis).getPosition();
        // Any position other than TOP or BOTTOM, the inside ones included, draws labels on both
        // sides; MPAndroidChart keeps each inside position on one side.
        if (position != XAxis.XAxisPosition.BOTTOM) {
            drawLabels(c, mViewPortHandler.contentTop() - mAxis.getYOffset(), new MPPointF(0.5f, 1f));
        }
        if (position != XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentBottom() + mAxis.getYOffset(), new MPPointF(0.5f, 0f));
        }
    }

    private void drawLabels(Canvas c, float y, MPPointF anchor) {
        float[] entries = mAxis.isCenterAxisLabelsEnabled() ? mAxis.mCenteredEntries : mAxis.mEntries;
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            float[] point = {entries[i], 0f};
            mTrans.pointValuesToPixel(point);
            if (mViewPortHandler.isInBoundsLeft(point[0]) && mViewPortHandler.isInBoundsRight(point[0])) {
                drawLabel(c, mAxis.getValueFormatter().getAxisLabel(entries[i], mAxis), point[0], y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
