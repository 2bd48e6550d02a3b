/*
 * Draws the X axis labels of a usage chart on both its top and bottom edges, and works out where
 * the axis entries fall. drawLabel sorts each label by its y. A label below the content area is
 * drawn in the default colour. It gets a green rounded background with white bold text when it
 * matches the chart's last highlight and the bar renderer reports a highlighted bar rect. A label
 * above the content area is rewritten by the formatter's getTopAxisLabel and drawn orange. Unless
 * centre alignment is set, every label moves sideways by one bar width in pixels less the chart's
 * label shift factor. computeAxisValues fills the axis fields mEntries, mCenteredEntries,
 * mEntryCount and mDecimals, which the base class uses to place labels.
 */
package au.com.garveria.mpchartextensions.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.formatters.EAXAxisFormatter;
import au.com.garveria.mpchartextensions.models.EAChartProperties;
import au.com.garveria.mpchartextensions.models.EAChartTheme;
import au.com.garveria.mpchartextensions.models.EAChartType;
import au.com.garveria.mpchartextensions.util.PaintUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class EAXAxisRenderer extends XAxisRenderer {

    /**
     * These are converted from dp to pixels once, when the object is created.
     */
    protected float axisDisabledWidth = Utils.convertDpToPixel(15);
    protected float axisEnabledWidth = Utils.convertDpToPixel(60);
    protected float dashLength = Utils.convertDpToPixel(8);

    /**
     * EAUsageChartAxisUtil sets these flags when it enables or updates the chart's Y axes.
     */
    protected boolean axisLeftEnabled = false;
    protected boolean axisRightEnabled = true;

    /**
     * When true, getLabelShiftFactor returns 0, so labels are drawn at their unshifted x.
     */
    protected boolean isCenterAligned = false;

    protected EAChartType chartType = EAChartType.DAILY;

    /**
     * Supplies the inverted-bar flag, last highlight, renderer, transformer, bar data and label
     * shift factor used while drawing labels.
     */
    private EAUsageChart _chart;
    private int deviceWidth;

    public EAXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, EAUsageChart chart) {
        super(viewPortHandler, xAxis, trans);
        _chart = chart;

    }

    public boolean isAxisLeftEnabled() {
        return axisLeftEnabled;
    }

    public void setAxisLeftEnabled(boolean axisLeftEnabled) {
        this.axisLeftEnabled = axisLeftEnabled;
    }

    public boolean isAxisRightEnabled() {
        return axisRightEnabled;
    }

    public void setAxisRightEnabled(boolean axisRightEnabled) {
        this.axisRightEnabled = axisRightEnabled;
    }

    public float getDashLength() {
        return dashLength;
    }

    /**
     * Takes dp but stores pixels, so getDashLength returns the converted value and not the
     * argument.
     */
    public void setDashLength(float dashLength) {
        this.dashLength = Utils.convertDpToPixel(dashLength);
    }

    public EAChartType getChartType() {
        return chartType;
    }

    public void setChartType(EAChartType chartType) {
        this.chartType = chartType;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public void setCenterAligned(boolean centerAligned) {
        isCenterAligned = centerAligned;
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        mAxisLabelPaint.setTypeface(EAChartProperties.getMUSEO500());
        // Labels move up 2 dp, except when the chart has an inverted bar; then they sit exactly at
        // y.
        float labelY = y - ((_chart.isHasInvertedBar()) ? 0 : Utils.convertDpToPixel(2));

        // Labels below the content area belong to the bottom axis, the others to the top axis.
        if (y > mViewPortHandler.contentBottom()) {
            mAxisLabelPaint.setColor(EAChartTheme.XAxisDefaultColor);
            // The background rect is measured from 4 dp below the label. The text only turns white
            // and bold if a background was actually drawn, which needs a highlighted bar rect.
            if(isLabelHighlighted(formattedLabel) && highlightLabelBackground(c, formattedLabel, y+ Utils.convertDpToPixel(4)) ){
                mAxisLabelPaint.setColor(Color.WHITE);
                mAxisLabelPaint.setTypeface(EAChartProperties.getMUSEO700());
            }
        } else {
            // The cast expects the EAXAxisFormatter that EAUsageChartAxisUtil installs on the
            // axis.
            formattedLabel = ((EAXAxisFormatter) this.mAxis.getValueFormatter()).getTopAxisLabel(formattedLabel);
            mAxisLabelPaint.setColor(EAChartTheme.ColorOrange);
        }

        Utils.drawXAxisValue(c, formattedLabel, x + getLabelShiftFactor(formattedLabel), labelY, mAxisLabelPaint, anchor, angleDegrees);
    }

    /**
     * Asks the formatter for the label at the highlight's x rounded to the nearest integer, and
     * compares it with this label using ==. With no highlight it returns false.
     */
    private boolean isLabelHighlighted(String formattedLabel) {
        Highlight highlight = _chart.getLastHighlighted();
        if (highlight != null && mAxis.getValueFormatter().getAxisLabel(Math.round(highlight.getX()), mAxis) == formattedLabel){
            return true;
        }
        return false;
    }

    /**
     * Fills a green rounded rect with 4 dp corners behind the label. Returns false and draws
     * nothing when there is no highlighted bar rect.
     */
    private boolean highlightLabelBackground(Canvas c, String formattedLabel, float y){
        Paint barBackgroundPaint = new Paint();
        barBackgroundPaint.setColor(Color.rgb(13, 137, 36));

        RectF rect = getLabelHighlight(y, formattedLabel);
        if(rect != null) {
            Float rounding = Utils.convertDpToPixel(4f);
            c.drawPath(PaintUtils.roundedRect(rect,  rounding, rounding), barBackgroundPaint);
            return true;
        }
        return false;
    }

    /**
     * The rect has the horizontal extent of the highlighted bar. It runs from 0.8 text heights
     * above y to 1.6 below, and the bottom is clamped to 8 dp above the chart bottom. Example:
     * height 20 px and y 500 give top 484 and bottom 532.
     */
    private RectF getLabelHighlight(float y, String formattedLabel){
        float height = Utils.calcTextHeight(mAxisLabelPaint, formattedLabel);
        RectF barRect = ((EACombinedChartRenderer) _chart.getRenderer()).getBarRenderer().getHighLightedBarRect();

        if(barRect!= null){

            float bottom = y+(height * 1.6f);
            if(bottom>= (this.mViewPortHandler.getChartHeight()-Utils.convertDpToPixel(8))){
                bottom = this.mViewPortHandler.getChartHeight()-Utils.convertDpToPixel(8);
            }
            RectF labelBackground = new RectF(barRect.left, y-(height*0.8f), barRect.right, bottom);
            return labelBackground;
        }
        return null;
    }

    private float getLabelShiftFactor(String formattedLabel) {
        if (isCenterAligned)
            return  0;

        float shiftFactor = 0;

        Transformer barTransform = _chart.getTransformer(YAxis.AxisDependency.LEFT);
        // The shift is the pixel width of one bar, found as the x distance between bar width and 0
        // on the left transformer, minus the chart's factor in dp. Example: 40 px bar, 23 dp at
        // density 2 is 46 px, so the shift is −6 px.
        shiftFactor = ((float) barTransform.getPixelForValues(_chart.getBarData().getBarWidth(), 0).x - (float)  barTransform.getPixelForValues(0, 0).x) - Utils.convertDpToPixel(_chart.getLabelShiftFactor());

        return shiftFactor;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);

        // A label count of zero, or a range that is empty or infinite, leaves the axis with no
        // entries.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }

        // Find out how much spacing (in value space) between axis values
        double rawInterval = range / labelCount;
        double interval = Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (mAxis.isGranularityEnabled())
            interval = interval < mAxis.getGranularity() ? mAxis.getGranularity() : interval;

        // force label count
        if (mAxis.isForceLabelsEnabled()) {

            // Forced labels are labelCount−1 equal steps starting at min, so the first entry is
            // min and the last is max.
            interval = (float) range / (float) (labelCount - 1);
            mAxis.mEntryCount = labelCount;

            // The entry arrays only ever grow. A longer old array keeps stale values past
            // mEntryCount.
            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                mAxis.mEntries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = v;
                v += interval;
            }


        } else {
            // first is the smallest multiple of the interval at or above min, moved back one step
            // for centred labels. last is the largest multiple at or below max, nudged up so the
            // <= loop still reaches it despite rounding.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (mAxis.isCenterAxisLabelsEnabled()) {
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

            double f;
            // Example: min 0.5, max 7.5 and 7 labels give interval 1, first 1 and last 7, which
            // makes 7 entries. Centred labels start n at 1 to count the extra entry before first.
            int n = mAxis.isCenterAxisLabelsEnabled() ? 1 : 0;
            if (interval != 0.0) {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            labelCount = n;
            mAxis.mEntryCount = labelCount;

            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                mAxis.mEntries = new float[labelCount];
            }

            for (f = first, n = 0; n < mAxis.mEntryCount; f += interval, ++n) {
                if (f == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;

                mAxis.mEntries[n] = (float) f;
            }
        }

        // set Decimals
        if (interval < 1) {
            // Example: an interval of 0.25 gives ceil(0.60) = 1 decimal.
            mAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            mAxis.mDecimals = 0;
        }

        if (mAxis.isCenterAxisLabelsEnabled()) {

            if (mAxis.mCenteredEntries.length < labelCount) {
                mAxis.mCenteredEntries = new float[labelCount];
            }

            // Centred entries sit half an interval after each plain entry.
            float offset = (float) interval / 2f;

            for (int i = 0; i < labelCount; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }
    }
}
