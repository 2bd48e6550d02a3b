/*
 * Strokes a line data set as a cubic Bézier spline in which an entry whose y equals -99 is a gap.
 * No curve is drawn to a gap point, the spline restarts with a move at the next real point, and
 * slopes beside a gap are flattened. The path is built in value coordinates over the visible x
 * bounds, copied for the optional fill, then converted to pixels and stroked onto the bitmap
 * canvas.
 */
package au.com.garveria.mpchartextensions.renderers;

import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class EALineChartRenderer extends LineChartRenderer {

    public EALineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                             ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {

        float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
        float phaseY = mAnimator.getPhaseY();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();

        if (mXBounds.range >= 1) {

            float prevDx = 0f;
            float curDx = 0f;
            int nextDx = -1;

            int j = mXBounds.min + 1;

            Entry prevPrev;
            // prev is the entry before the first visible one, clamped to index 0, and cur is the
            // first visible entry.
            Entry prev = dataSet.getEntryForIndex(Math.max(j - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(j - 1, 0));
            Entry next = cur;

            if (cur == null) return;

            // let the spline start
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

            for (int J = mXBounds.min + 1; J <= mXBounds.range + mXBounds.min; J++) {

                prevPrev = prev;
                prev = cur;
                // When nextDx equals J, the entry already fetched as next is reused instead of
                // looked up again; at the last entry nextDx is clamped to J, so next equals cur.
                cur = nextDx == J ? next : dataSet.getEntryForIndex(J);

                nextDx = J + 1 < dataSet.getEntryCount() ? J + 1 : J;

                next = dataSet.getEntryForIndex(nextDx);

                // For example, prevPrev at x 0, cur at x 2 and intensity 0.2 give prevDx 0.4.
                prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                curDx = (next.getX() - prev.getX()) * intensity;

                // -99 marks a gap in the data
                float prevDy = prevPrev.getY() == -99f ? 0 : (cur.getY() - prevPrev.getY()) * intensity;
                // A gap on a neighbour sets the slope to zero, so the curve is not pulled toward
                // -99.
                float curDy = next.getY() == -99f || prev.getY() == -99f ? 0 : (next.getY() - prev.getY
                        ()) * intensity;


                // A gap point draws nothing, and the point after a gap starts a new subpath with
                // moveTo.
                if (cur.getY() != -99f) {
                    if (prev.getY() == -99f) {
                        cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);
                    } else {
                        cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                                cur.getX() - curDx,
                                (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);
                    }
                }
            }
        }

        // if filled is enabled, close the path
        if (dataSet.isDrawFilledEnabled()) {

            // The fill copy is taken while cubicPath is still in value coordinates, before the
            // stroke conversion below.
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());

        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        // Clears any path effect left on the shared paint.
        mRenderPaint.setPathEffect(null);
    }
}
