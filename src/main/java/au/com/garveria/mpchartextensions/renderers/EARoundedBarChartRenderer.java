/*
 * Draws bar data sets as rounded bars, either from the chart's normal bar data or, in inverted
 * mode, from the EAUsageChart's inverted bar data shifted 44dp down. Each bar's pixel rectangle
 * comes from the library bar buffer and gets a corner radius from the rounding mode. It may be
 * shaded with a two-colour vertical gradient taken from the current consumption or solar-sold set
 * of EAChartData, and it may be hollowed with a white inset and stripes. Highlighting draws a tall
 * rounded background behind the selected x position and records it in highLightedBarRect. In
 * inverted mode, the normal graph is then redrawn by toggling isInvertedGraph around drawData.
 */
package au.com.garveria.mpchartextensions.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.models.EAChartData;
import au.com.garveria.mpchartextensions.models.EAChartDataSet;
import au.com.garveria.mpchartextensions.models.EAChartProperties;
import au.com.garveria.mpchartextensions.models.EAChartTheme;
import au.com.garveria.mpchartextensions.util.PaintUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class EARoundedBarChartRenderer extends BarChartRenderer {

    private float barShiftFactor = 0.f;

    private EAChartData chartData;
    /**
     * The default matches no bar index, so no bar is striped until setStripedIndex is called.
     */
    private int stripedIndex = EAChartProperties.DEFAULT_STRIPED_INDEX;
    /**
     * Corner radius in dp: used for bars taller than 12dp in FIXED mode and always for the
     * highlight background.
     */
    private float fixedRoundingRadius = 4;

    public EARoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                     ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        // Assigns this class's own shadow rectangle, which is reused for every shadow bar.
        this.mBarShadowRectBuffer = new RectF();
    }

    public void setChartData(EAChartData chartData) {
        this.chartData = chartData;
    }

    public float getFixedRoundingRadius() {
        return fixedRoundingRadius;
    }

    public void setRoundingRadius(float roundingRadius) {
        fixedRoundingRadius = roundingRadius;
    }

    public RadiusMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RadiusMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public RectF getHighLightedBarRect() {
        return highLightedBarRect;
    }

    //region RoundedBars
    public enum RadiusMode {
        AUTOMATIC,
        FIXED
    }

    private RectF mBarShadowRectBuffer;
    private RadiusMode roundingMode = RadiusMode.AUTOMATIC;
    //endregion

    //region Inverted graph properties
    public static final int INVERTED_GRAPH_SHIFT_FACTOR = 44;
    public static final int BOTTOM_OFFSET = 5;
    private boolean isInvertedGraph = false;
    /**
     * Null until the first highlight background is drawn.
     */
    private RectF highLightedBarRect;
    //endregion


    public void setBarShiftFactor(float factor) {
        barShiftFactor = factor;
    }

    public void setStripedIndex(int index) {
        this.stripedIndex = index;
    }

    public boolean isInvertedGraph() {
        return isInvertedGraph;
    }

    public void setInvertedGraph(boolean invertedGraph) {
        isInvertedGraph = invertedGraph;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData;
        // The inverted flag decides which bar data is drawn, so flipping it changes what this
        // method renders.
        if (isInvertedGraph()) {
            barData = ((EAUsageChart) mChart).getInvertedBarData();
        } else {
            barData = mChart.getBarData();
        }

        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseY = mAnimator.getPhaseY();

        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            BarData barData;
            if (isInvertedGraph()) {
                barData = ((EAUsageChart) mChart).getInvertedBarData();
            } else {
                barData = mChart.getBarData();
            }

            final float barWidth = barData.getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            float x;

            // Entries are walked in x order: bars left of the viewport are skipped, and the first
            // bar past the right edge ends the loop.
            for (int i = 0, count = dataSet.getEntryCount(); i < count; i++) {
                BarEntry e = dataSet.getEntryForIndex(i);
                x = e.getX();
                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;
                trans.rectValueToPixel(mBarShadowRectBuffer);
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) {
                    break;
                }

                // Top and bottom are set after the transform, so the shadow spans the whole
                // content height in pixels.
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // X phase is fixed at 1 so every bar is present, and only the height follows the y
        // animation.
        buffer.setPhases(1, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        // feed writes four floats per entry (left, top, right, bottom), which pointValuesToPixel
        // turns into pixels.
        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            // Entry index of the bar whose edges start at buffer position j.
            int index1 = j / 4;

            // j + 2 is the bar's right edge and j its left edge, giving the same skip/stop rule as
            // the shadow loop.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(index1));
            }

            if (isInvertedGraph()) {
                // The shift is converted from dp to pixels and added to both vertical edges.
                buffer.buffer[j + 3] = buffer.buffer[j + 3] + Utils.convertDpToPixel(INVERTED_GRAPH_SHIFT_FACTOR);
                buffer.buffer[j + 1] = buffer.buffer[j + 1] + Utils.convertDpToPixel(INVERTED_GRAPH_SHIFT_FACTOR);
            }

            final RectF bodyRect = new RectF(buffer.buffer[j],
                    buffer.buffer[j + 1] + (0.f),
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]);
            float height = bodyRect.bottom - bodyRect.top;
            float width = bodyRect.right - bodyRect.left;
            // Zero-height bars draw nothing, not even a border or stripes.
            if (height != 0f) {
                float heightDp = Utils.convertPixelsToDp(height);
                // Short bars get a radius of half their height, for example a 10dp tall bar gets
                // 5dp. Taller bars use fixedRoundingRadius dp.
                float radius = Utils.convertDpToPixel(heightDp <= 12
                        ? heightDp / 2
                        : fixedRoundingRadius);

                // AUTOMATIC replaces that with a quarter of the pixel width, for example 10px for
                // a 40px wide bar.
                if (roundingMode == RadiusMode.AUTOMATIC) {
                    radius = width / 4;
                }

                Path path = PaintUtils.roundedRect(bodyRect, radius, radius);

                List<Integer> gradientColors = getGradientColors();
                if (gradientColors != null && gradientColors.size() > 1) {
                    // The gradient runs from the first colour at the bar's top to the second at
                    // its bottom, so each bar gets the full colour range whatever its height.
                    LinearGradient linearGradient = new LinearGradient(0, bodyRect.top, 0, bodyRect.bottom, gradientColors.get(0), gradientColors.get(1), Shader.TileMode.CLAMP);
                    mRenderPaint.setShader(linearGradient);
                }

                c.drawPath(path, mRenderPaint);

                if (drawBorder) {
                    c.drawPath(PaintUtils.roundedRect(bodyRect, radius, radius), mBarBorderPaint);
                }

                // The second data set and the striped bar are painted over with a white rectangle
                // inset by 4px on each side. This leaves a coloured rim around a hollow centre,
                // and the inner corners are 2px tighter.
                if (index == 1 || isBarStriped(index1)) {
                    Paint paint = new Paint();
                    float strokeWidth = 2;
                    float x_offset = 4;
                    float y_offset = 4;

                    RectF rect = new RectF(bodyRect.left + x_offset, bodyRect.top + y_offset, bodyRect.right - x_offset, bodyRect.bottom - y_offset);

                    Path maskPath = PaintUtils.roundedRect(rect, radius - strokeWidth, radius - strokeWidth);

                    paint.setColor(Color.WHITE);

                    c.drawPath(maskPath, paint);

                    // Only the striped bar also gets stripes inside the white area.
                    if (isBarStriped(index1)) {
                        // gradientColors can be null here; drawBarStripes then uses the bar's
                        // colour.
                        drawBarStripes(c, gradientColors, rect);
                    }
                }
            }
        }
    }

    /**
     * In inverted mode the colours come from the current solar-sold set, otherwise from the
     * current consumption set. The result is null when no chart data or set is present.
     */
    private List<Integer> getGradientColors() {
        List<Integer> colors = null;

        if (chartData != null) {
            EAChartDataSet barDataSet;
            if (isInvertedGraph) {
                barDataSet = chartData.getCurrentSolarSold();
            } else {
                barDataSet = chartData.getCurrentConsumption();
            }

            if (barDataSet != null) {
                colors = barDataSet.getGradientColors();
            }
        }

        return colors;
    }

    // Draws stripes in the first gradient colour, or the bar's colour without one, clipped to the
    // given rect.
    private void drawBarStripes(Canvas c, List<Integer> colors, RectF position) {
        // The clip is wrapped in save and restore so it does not limit later drawing on the
        // canvas.
        c.save();
        c.clipRect(position);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(colors != null && !colors.isEmpty() ? colors.get(0) : mRenderPaint.getColor());

        Path stripePath = PaintUtils.drawStripes(position, p);
        c.drawPath(stripePath, p);
        c.restore();
    }

    private boolean isBarStriped(int index) {
        // Compares the entry index within a data set, not the data set index.
        return index == stripedIndex;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        BarData barData;
        if (isInvertedGraph()) {
            barData = ((EAUsageChart) mChart).getInvertedBarData();
        } else {
            barData = mChart.getBarData();
        }

        for (Highlight high : indices) {

            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // The entry is looked up by both x and y. One outside the visible x range is skipped.
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());

            boolean isStack = (high.getStackIndex() >= 0 && e.isStacked()) ? true : false;

            final float y1;
            final float y2;

            if (isStack) {

                // For a stacked entry, either the whole bar from negative to positive sum is used
                // or just the highlighted stack segment.
                if (mChart.isHighlightFullBarEnabled()) {

                    y1 = e.getPositiveSum();
                    y2 = -e.getNegativeSum();

                } else {

                    Range range = e.getRanges()[high.getStackIndex()];

                    y1 = range.from;
                    y2 = range.to;
                }

            } else {
                y1 = e.getY();
                y2 = 0.f;
            }

            // The x value is rounded, so the highlight snaps to the nearest whole x position.
            // prepareBarHighlight fills mBarRect, which drawBackgroundHighlight reads next.
            prepareBarHighlight(Math.round(e.getX()), y1, y2, barData.getBarWidth() / 2f, trans);

            setHighlightDrawPos(high, mBarRect);

            drawBackgroundHighlight(c);
        }
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    private void drawBackgroundHighlight(Canvas c) {
        EAUsageChart chart = (EAUsageChart) mChart;
        BarData barData;

        if (isInvertedGraph()) {
            barData = chart.getInvertedBarData();
        } else {
            barData = chart.getBarData();
        }

        boolean showDoubleDataSet = false;
        if (barData.getDataSetCount() == 2) {
            showDoubleDataSet = true;
        }

        boolean showLineData = false;
        if ((chart.getLineData() != null)
                && (chart.getLineData().getDataSetCount() != 0)) {
            showLineData = true;
        }

        boolean showInvertedData = false;
        if (!isInvertedGraph()) {
            if ((chart.getInvertedBarData() != null)
                    && (chart.getInvertedBarData().getDataSetCount() != 0)) {
                showInvertedData = true;
            }
        } else {
            showInvertedData = true;
        }

        float barWidth = barData.getBarWidth();

        // Only the horizontal centre and width of mBarRect are used; the vertical extent is
        // rebuilt below.
        float rectWidth = (mBarRect.right - mBarRect.left);
        float rectCenter = mBarRect.left + (mBarRect.right - mBarRect.left) / 2;
        //Convert rectWidth to 100%
        float rectWidthPercentage = rectWidth * (100f / (barWidth * 100f));
        // With two data sets, the background is moved 8dp left on its left edge and 6dp on its
        // right edge.
        float left = rectCenter - (rectWidthPercentage / 2)
                - (showDoubleDataSet ? Utils.convertDpToPixel(8f) : 0);
        float right = rectCenter + (rectWidthPercentage / 2)
                - (showDoubleDataSet ? Utils.convertDpToPixel(6f) : 0);

        float topOffset = showLineData ? Utils.convertDpToPixel(30f) : 0;
        // The top margin is 16dp for the normal graph when inverted data is also present, and 6dp
        // otherwise. Another 30dp is added when line data is shown.
        float marginOffset = showInvertedData && !isInvertedGraph() ? Utils.convertDpToPixel(16f) : Utils.convertDpToPixel(6f);
        // Content top minus the top offset, and content bottom plus the bottom offset, reach out
        // to the view's own edges before the margins are applied.
        float top = mViewPortHandler.contentTop() - mViewPortHandler.offsetTop()
                + (marginOffset + topOffset);
        // The bottom stops 2dp above the edge in inverted mode and 20dp above it otherwise.
        float bottom = mViewPortHandler.contentBottom() + mViewPortHandler.offsetBottom()
                - (isInvertedGraph() ? Utils.convertDpToPixel(2f) : Utils.convertDpToPixel(20f));

        final RectF bodyRect = new RectF(left,
                top,
                right,
                bottom);

        Paint p = new Paint();
        p.setColor(EAChartTheme.ColorBarHighlightBackground);

        Float radius = Utils.convertDpToPixel(fixedRoundingRadius);
        Path path = PaintUtils.roundedRect(bodyRect, radius, radius);
        c.drawPath(path, p);
        // Stored so getHighLightedBarRect can report where the background was drawn.
        highLightedBarRect = bodyRect;

        // drawData picks its bar data from the flag, so the flag must be false while the normal
        // bars are drawn over the background and true again afterwards.
        if (isInvertedGraph()) {
            //Disable inverted graph properties
            this.isInvertedGraph = false;
            //Draw normal graph
            drawData(c);
            //Important: Renable inverted property once normal graph is drawn
            this.isInvertedGraph = true;
        }
    }
}
