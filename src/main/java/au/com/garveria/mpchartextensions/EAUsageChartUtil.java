/*
 * Builds and drives a combined MPAndroidChart view that draws consumption as bars, solar-sold
 * values as a second inverted bar set, and a temperature line on daily charts. Each constructor
 * creates the EAUsageChart, then sets up fonts, device size, renderers, empty data sets and axes
 * once. setData picks the chart type, copies the consumption and solar-sold series into two
 * EABarChartData holders and runs refreshChartData. A refresh clears the view, sets viewport
 * offsets and rebuilds bar and line data through EAChartDataUtils, whose running consumption
 * maximum and latest index feed the right axis and the default centred, highlighted bar. Log
 * messages and bar selections go to delegates held only through weak references.
 */
package au.com.garveria.mpchartextensions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import au.com.garveria.mpchartextensions.animation.DelayedLinearEasing;
import au.com.garveria.mpchartextensions.chartdata.EAChartCombinedData;
import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.interfaces.EAChartLoggingDelegate;
import au.com.garveria.mpchartextensions.interfaces.IEABarSelectionDelegate;
import au.com.garveria.mpchartextensions.listeners.EAChartValueSelectedListener;
import au.com.garveria.mpchartextensions.models.EABarChartData;
import au.com.garveria.mpchartextensions.models.EAChartData;
import au.com.garveria.mpchartextensions.models.EAChartProperties;
import au.com.garveria.mpchartextensions.models.EAChartTheme;
import au.com.garveria.mpchartextensions.models.EAChartType;
import au.com.garveria.mpchartextensions.renderers.EACombinedChartRenderer;
import au.com.garveria.mpchartextensions.renderers.EAXAxisRenderer;
import au.com.garveria.mpchartextensions.util.EAChartDataUtils;
import au.com.garveria.mpchartextensions.util.EAUsageChartAxisUtil;
import au.com.garveria.mpchartextensions.util.EAUsageChartPropertiesUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Utility that takes in historical usage data represented with {@link EAChartData}.
 * The utility renders a chart consisting of a series of vertical bars and a line relative to one another, to
 * visualise temperatures vs utility consumption.
 * The utility offers a small number of options on how it is displayed such as animations and default highlights.
 * Note: the display also changes based on the chart type of the data passed in.
 */
public class EAUsageChartUtil {
    /**
     * Created in setChartView and read throughout for bar width, spacing, scale factor, scroll
     * flag, device size and renderer options; it is null only until the constructor finishes.
     */
    private EAChartProperties chartProperties;

    private final EAUsageChartAxisUtil axisUtil = new EAUsageChartAxisUtil();
    /**
     * Built with a reference back to this instance and run on every refresh to set the properties
     * for the current chart type before the data is rebuilt.
     */
    private EAUsageChartPropertiesUtil chartPropertiesUtil;
    /**
     * Shared across one refresh: resetCombinedData zeroes its consumption maximum, each
     * resetBarChart call raises it, and updateAllAxis and positionChartCenter later read the
     * maximum and the latest available index from it.
     */
    private final EAChartDataUtils dataUtils = new EAChartDataUtils();
    /**
     * Stays MONTHLY until setData is called with a type name.
     */
    private EAChartType chartType = EAChartType.MONTHLY;

    /**
     * Weak references keep this utility from holding the delegates alive; an empty reference makes
     * log a no-op and passes a null delegate to the selection listener.
     */
    private WeakReference<EAChartLoggingDelegate> logDelegate = new WeakReference<>(null);
    private WeakReference<IEABarSelectionDelegate> barSelectionDelegate = new WeakReference<>(null);

    private EAUsageChart chartView;

    /**
     * Replaced in setupBarChart during construction, so the data sets it holds are the ones built
     * there, not the ones from this initializer.
     */
    private EABarChartData barChartData = new EABarChartData();
    private EABarChartData invertedBarChartData = new EABarChartData();
    /**
     * Built once in setupLineChart and reused on every refresh; only its values are replaced and
     * it is re-added to a fresh LineData.
     */
    private LineDataSet temperatureDataSet;

    /**
     * Null until setData; clearChartView treats null as nothing to draw, and getEAChartHeight and
     * positionChartCenter read it, so they need it set first.
     */
    private EAChartData data;

    /**
     * Rebuilt empty by resetLineChart on each refresh, so the instance made in setupLineChart is
     * only used before the first refresh.
     */
    private LineData lineChartData;

    private final boolean useMocks = false;

    // region Init
    public EAUsageChartUtil(Context context) {
        chartView = new EAUsageChart(context);
        // Runs after chartView exists, because setupChart configures that view and attaches
        // renderers to it.
        setChartView(context);
    }

    public EAUsageChartUtil(Context context, AttributeSet attributeSet) {
        chartView = new EAUsageChart(context, attributeSet);
        setChartView(context);
    }

    public EAUsageChartUtil(Context context, AttributeSet attributeSet, int defaultAttributes) {
        chartView = new EAUsageChart(context, attributeSet, defaultAttributes);
        setChartView(context);
    }
    // endregion

    public EAChartProperties getChartProperties() {
        return chartProperties;
    }

    public EAChartType getChartType() {
        return chartType;
    }

    private void setChartView(Context context) {
        // Properties and the properties helper are created before setDeviceWidthHeight and
        // setupChart, which both read or write them.
        chartProperties = new EAChartProperties();
        chartPropertiesUtil = new EAUsageChartPropertiesUtil(this);

        // Fonts
        EAChartProperties.setMUSEO500(Typeface.createFromAsset(context.getAssets(), EAChartProperties.EA_FONT));
        // Both typefaces are loaded from the app assets and stored through static setters on
        // EAChartProperties, not on this instance.
        EAChartProperties.setMUSEO700(Typeface.createFromAsset(context.getAssets(), EAChartProperties.EA_FONT_BOLD));

        setDeviceWidthHeight(context);

        // Must come last: setupChart reads the device width for the x-axis renderer and the bar
        // width from the properties set up above.
        setupChart();
    }

    /**
     * Set the dimensions of the graph in relative to the Android device
     *
     * @param context the context of Android where the screen dimension can be accessible.
     */
    private void setDeviceWidthHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size without subtracting system decorations, so
        // the stored width and height are the physical screen in pixels.
        display.getRealMetrics(metrics);

        chartProperties.setDeviceWidth(metrics.widthPixels);
        chartProperties.setDeviceHeight(metrics.heightPixels);
    }

    public EAUsageChart getChartView() {
        return chartView;
    }

    public EAChartData getData() {
        return data;
    }

    public void setChartLogDelegate(EAChartLoggingDelegate delegate) {
        logDelegate = new WeakReference<>(delegate);
    }

    public void setBarSelectionDelegate(IEABarSelectionDelegate delegate) {
        barSelectionDelegate = new WeakReference<>(delegate);
    }

    /**
     * Accept in the new data to display and set the graph type
     *
     * @param eaChartData the new data to display
     * @param chartType   the type of graph
     */
    public void setData(EAChartData eaChartData, String chartType) {
        // The type name goes to the log delegate before it is parsed, so a rejected name still
        // shows up in the log.
        log("setData called with chart type -> " + chartType);

        // The type name is upper-cased, whatever the default locale, before lookup; a name that
        // matches no EAChartType makes valueOf throw, and a null name throws before that.
        this.chartType = EAChartType.valueOf(chartType.toUpperCase(Locale.ROOT));
        // chartType has to be set before this call, because the refresh reads it when choosing the
        // line chart, the x-axis labels and the bar to centre on.
        setEAChartData(eaChartData);
    }

    public void log(String message) {
        // The weak reference is read once into a local so the delegate cannot be cleared between
        // the null check and the call.
        EAChartLoggingDelegate logger = logDelegate.get();
        if (logger != null) {
            logger.logCallback(message);
        }
    }

    // region Setup
    private void setEAChartData(EAChartData eaChartData) {
        data = eaChartData;

        // Consumption feeds the upright bars and solar-sold the inverted bars, each with a current
        // and a previous-year series.
        barChartData.setCurrentEAChartDataSet(eaChartData.getCurrentConsumption());
        barChartData.setPreviousEAChartDataSet(eaChartData.getPreviousYearConsumption());

        invertedBarChartData.setCurrentEAChartDataSet(eaChartData.getCurrentSolarSold());
        invertedBarChartData.setPreviousEAChartDataSet(eaChartData.getPreviousYearSolarSold());

        // Every new data set triggers a full clear and rebuild; nothing from the previous data is
        // merged.
        refreshChartData();
    }

    /**
     * This is to be called whenever this class is instantiated.
     * To set up the chart to be used in Android
     */
    private void setupChart() {
        // Inactive setups
        chartView.getLegend().setEnabled(false);
        // Legend and description are off because the chart draws no label text for the data sets.
        chartView.getDescription().setEnabled(false);

        // active setups
        chartView.setNoDataText(EAChartProperties.CHART_NO_TEXT);
        chartView.setNoDataTextColor(EAChartTheme.ColorLondonFog);
        chartView.setBackgroundColor(EAChartProperties.CHART_BACKGROUND_COLOR);

        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);

        // These animations run on the empty chart at construction; setChartViewForDisplay starts
        // them again after each refresh.
        chartView.animateX(EAChartProperties.X_ANIMATION_DURATION, new DelayedLinearEasing());
        chartView.animateY(EAChartProperties.Y_ANIMATION_DURATION, Easing.EaseInOutSine);

        // data is still null and chartType is still MONTHLY here; resetCombinedChartRenderer hands
        // the renderer the real data on each refresh.
        setupRenderers(chartView);

        setupBarChart();
        setupLineChart();

        // Runs after setupBarChart so the x axis is given the BarData created there rather than
        // the discarded field initializer.
        axisUtil.setupXAxis(chartView, chartProperties, barChartData.getBarData());
        axisUtil.setupLeftYAxis(chartView);
        axisUtil.setupRightYAxis(chartView);
    }

    public float getEAChartHeight() {
        // Height is worked in dp and converted back to pixels at the end; for an 800 dp screen
        // this gives 224 dp, or 240 dp when solar-sold bars are shown.
        float screenHeight = Utils.convertPixelsToDp(chartProperties.getDeviceHeight());

        float eaChartHeight = screenHeight * (isInvertedGraphEnabled() ? 0.30f : 0.28f);
        // Small screens get a floor of 158 dp; a 500 dp screen gives 140 dp and is lifted to 158.
        if (eaChartHeight < 158f) {
            eaChartHeight = 158f;
        }

        if (data.getTemperature().isEnabled()) {
            // Extra room is added for the temperature line, so 224 dp becomes 264 dp; data must be
            // set, since the flag is read from it.
            eaChartHeight += 40f;
        }

        return Utils.convertDpToPixel(eaChartHeight);
    }

    private void setupRenderers(CombinedChart chart) {
        // The combined renderer takes the chart, its animator and viewport, and is also given the
        // data, rounding mode and striped index that refreshes update later.
        EACombinedChartRenderer chartRenderer = new EACombinedChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        chartRenderer.setChartData(data);
        chartRenderer.setRadiusRoundingMode(chartProperties.getRadiusRoundingMode());
        chartRenderer.setStripedIndex(chartProperties.getStripedIndex());
        chart.setRenderer(chartRenderer);

        EAXAxisRenderer xAxisRenderer = new EAXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT), chartView);
        xAxisRenderer.setChartType(chartType);
        xAxisRenderer.setDeviceWidth(chartProperties.getDeviceWidth());
        chart.setXAxisRenderer(xAxisRenderer);

        float temperatureChartTopOffset = Utils.convertDpToPixel(56f);
        float consumptionChartTopOffset = Utils.convertDpToPixel(44f);
        // These starting offsets hold only until the first refresh, which replaces them based on
        // temperature and solar-sold flags.
        chart.setViewPortOffsets(0f, temperatureChartTopOffset, 0f, consumptionChartTopOffset);
    }

    private void setupBarChart() {
        // Fresh holders replace the field initializers so both start with data sets built against
        // the current properties.
        barChartData = new EABarChartData();
        invertedBarChartData = new EABarChartData();

        setUpDefaultBarChartDataSet(barChartData);
        setUpDefaultBarChartDataSet(invertedBarChartData);
    }

    private void setUpDefaultBarChartDataSet(EABarChartData data) {
        // Setup current and previous year BarDataSets
        BarDataSet currentBarDataSet = new BarDataSet(new ArrayList<BarEntry>(), "");
        currentBarDataSet.setColor(EAChartProperties.CHART_BAR_DEFAULT_COLOR);
        currentBarDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        currentBarDataSet.setHighlightEnabled(true);

        BarDataSet previousBarDataSet = new BarDataSet(new ArrayList<BarEntry>(), "");
        previousBarDataSet.setColor(EAChartProperties.CHART_BAR_DEFAULT_COLOR);
        previousBarDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        previousBarDataSet.setHighlightEnabled(true);

        // They need to live in a BarData for the BarChart
        BarData previousYearBarData = new BarData();
        // The current set is added first, so it sits at data set index 0, which
        // positionChartCenter and highlightDefaultSelection read.
        previousYearBarData.addDataSet(currentBarDataSet);
        previousYearBarData.addDataSet(previousBarDataSet);
        previousYearBarData.setDrawValues(false);
        previousYearBarData.setBarWidth(chartProperties.getChartBarWidth());

        data.setBarData(previousYearBarData);
        data.setCurrentDataSet(currentBarDataSet);
        data.setPreviousYearDataSet(previousBarDataSet);
    }

    private boolean isInvertedGraphEnabled() {
        // The solar-sold series counts as present only when data is set, the series exists and it
        // is enabled; before setData this is false.
        return (data != null && data.getCurrentSolarSold() != null && data.getCurrentSolarSold().isEnabled());
    }

    private void setupLineChart() {
        // Set up default temperature line data set
        temperatureDataSet = new LineDataSet(new ArrayList<Entry>(), "");
        temperatureDataSet.setColor(EAChartProperties.CHART_LINE_DEFAULT_COLOR);
        temperatureDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        temperatureDataSet.setHighlightEnabled(false);
        // The temperature line is drawn as a cubic Bezier without circles, and highlighting is off
        // so taps land on the bars.
        temperatureDataSet.setCubicIntensity(chartProperties.getChartCubicIntensity());
        temperatureDataSet.setLineWidth(EAChartProperties.CHART_LINE_WIDTH);
        temperatureDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        temperatureDataSet.setDrawCircles(false);

        lineChartData = new LineData();
        lineChartData.addDataSet(temperatureDataSet);
        lineChartData.setDrawValues(false);
    }
    // endregion

    // region Refresh - Clear chart for new data
    private void refreshChartData() {
        // A true result means data is null and nothing is drawn; the view is left as it was.
        if (clearChartView()) return;

        // populate data
        boolean isTemperatureEnterViewPortOffset = data.getTemperature().isEnabled();
        boolean isPreviousCustomerConsumptionExists = data.getPreviousYearConsumption().isEnabled();
        boolean isSolarSoldEnabled = isInvertedGraphEnabled();
        // The top offset makes room for the temperature line: 44 dp with temperature, 12 dp
        // without.
        float consumptionChartTopOffset = Utils.convertDpToPixel(isTemperatureEnterViewPortOffset ? 44f : 12f);
        // With solar-sold bars the bottom offset comes from getInvertedGraphOffset, which leaves
        // space below for the inverted bars; otherwise it is 40 dp.
        float consumptionChartBottomEndOffset = isSolarSoldEnabled ? getInvertedGraphOffset(isTemperatureEnterViewPortOffset) : Utils.convertDpToPixel(40f);
        chartView.setViewPortOffsets(0f, consumptionChartTopOffset, 0f, consumptionChartBottomEndOffset);
        chartView.setHasInvertedBar(isSolarSoldEnabled);

        // Chart-type properties are applied before the data is rebuilt, because bar width, spacing
        // and related values are read while building it.
        chartPropertiesUtil.setChartSpecificProperties(isPreviousCustomerConsumptionExists);
        CombinedData combinedData = resetCombinedData(isTemperatureEnterViewPortOffset, isPreviousCustomerConsumptionExists);
        // A null result means there were no current consumption bars; the chart has already been
        // cleared, so it stays empty and the renderer, axes and highlight are left unchanged.
        if (combinedData == null) return; // null == invalid data

        EACombinedChartRenderer chartRenderer = (EACombinedChartRenderer) chartView.getRenderer();
        // The renderer is the one set in setupRenderers; it is updated here with the new data and
        // the properties just applied.
        resetCombinedChartRenderer(chartRenderer);

        // Axes are updated after the bar data is rebuilt, because the right axis uses the
        // consumption maximum collected while building it.
        updateAllAxis(isTemperatureEnterViewPortOffset);

        setChartViewForDisplay(combinedData);
        // The returned index is both where the view is centred and the x value searched for when
        // highlighting the default bar.
        highlightDefaultSelection(positionChartCenter());
    }

    private float getInvertedGraphOffset(boolean isTemperatureEnabled) {
        final float LINE_CHART_TOP_END = 88f;
        final float NO_TEMPERATURE_LINE_CHART_TOP_END = 56f;

        final float DIVISOR_LINE_CHART_TOP_END = 1.68f;
        final float DIVISOR_NO_TEMPERATURE_LINE_CHART_TOP_END = 1.52f;

        // Values are picked by temperature: if getEAChartHeight returns 300, the offset is (300 −
        // 88) / 1.68 ≈ 126.2 with temperature and (300 − 56) / 1.52 ≈ 160.5 without.
        float divisor;
        float lineChartTopValue;
        if (isTemperatureEnabled) {
            lineChartTopValue = LINE_CHART_TOP_END;
            divisor = DIVISOR_LINE_CHART_TOP_END;
        } else {
            lineChartTopValue = NO_TEMPERATURE_LINE_CHART_TOP_END;
            divisor = DIVISOR_NO_TEMPERATURE_LINE_CHART_TOP_END;
        }

        float totalOffset = getEAChartHeight() - lineChartTopValue;
        return totalOffset / divisor;
    }

    private boolean clearChartView() {
        if (data == null) {
            log("Can not refresh chart, data is empty.");
            return true;
        }

        // Dragging is stopped and scaling enabled while the chart is torn down;
        // setChartViewForDisplay turns scaling off again and sets dragging from the properties.
        chartView.setDragEnabled(false);
        chartView.setScaleEnabled(true);

        log("Refreshing chart data.");

        // Clearing the view data first means no rendering uses the data sets while they are being
        // emptied.
        chartView.setData(null); // Clear old data
        // The data set objects are emptied but kept, because both holders are filled again in
        // resetBarChart.
        clearBarDataSet(barChartData);
        clearBarDataSet(invertedBarChartData);
        chartView.clear();

        chartView.clearAnimation();

        // Resets any zoom so the zoom applied in setChartViewForDisplay starts from the unzoomed
        // view.
        chartView.fitScreen(); // reset zoom state

        ((BarLineChartTouchListener) chartView.getChartTouchListener()).stopDeceleration();

        // False tells refreshChartData the view is cleared and rebuilding can go on.
        return false;
    }

    private void clearBarDataSet(EABarChartData data) {
        if (data.getCurrentDataSet() != null) {
            data.getCurrentDataSet().clear();
        }

        if (data.getPreviousYearDataSet() != null) {
            data.getPreviousYearDataSet().clear();
        }
    }

    @Nullable
    private CombinedData resetCombinedData(final boolean isTemperatureEnabled, boolean isPrevUsageEnabled) {
        // The maximum is zeroed once before both bar sets, so the right axis covers the upright
        // and the inverted bars together.
        dataUtils.resetConsumptionMax();
        EAChartCombinedData newCombinedData = new EAChartCombinedData();

        // Only the main consumption bars can abort the build; the inverted reset result is
        // ignored, so solar-sold data with no entries still goes into the combined data.
        if (resetBarChart(barChartData, isPrevUsageEnabled, false)) return null;
        newCombinedData.setData(barChartData.getBarData());

        if (isInvertedGraphEnabled()) {
            resetBarChart(invertedBarChartData, isPrevUsageEnabled, true);
            newCombinedData.setInvertedBarData(invertedBarChartData.getBarData());
        }

        boolean isEnableLineChart = resetLineChart(isTemperatureEnabled);
        if (isEnableLineChart) {
            // CombinedData keeps bar and line data apart, so this adds the line beside the bars
            // rather than replacing them.
            newCombinedData.setData(lineChartData);
        }

        return newCombinedData;
    }

    private void setChartViewForDisplay(CombinedData data) {
        chartView.setData(data);
        // Scaling is turned off once the data is set; the zoom below is applied in code, not by
        // pinch.
        chartView.setScaleEnabled(false);
        chartView.setDragEnabled(chartProperties.isScrollable());

        // re-animate
        chartView.animateX(EAChartProperties.X_ANIMATION_DURATION, new DelayedLinearEasing());
        chartView.animateY(EAChartProperties.Y_ANIMATION_DURATION, Easing.EaseInOutSine);
        chartView.fitScreen();

        // Zooms only the x axis by the scale factor from the origin; a factor of 2 shows about
        // half the bars at once, with dragging used to reach the rest.
        chartView.zoom(chartProperties.getScaleFactor(), 1f, 0f, 0f);
    }

    private void resetCombinedChartRenderer(EACombinedChartRenderer chartRenderer) {
        // These are the same settings as setupRenderers, applied again because data and chart-type
        // properties change on each refresh.
        chartRenderer.setRadiusRoundingMode(chartProperties.getRadiusRoundingMode());
        chartRenderer.setChartData(data);
        chartRenderer.setStripedIndex(chartProperties.getStripedIndex());
    }

    private boolean resetLineChart(boolean enableTemperature) {
        // A new LineData is made each time so the previous refresh's temperature set is not kept.
        lineChartData = new LineData();
        lineChartData.setDrawValues(false);

        // The line is only built for the DAILY type; every other type returns false even with
        // temperature enabled.
        if (!enableTemperature || chartType != EAChartType.DAILY) {
            log("Temperature disabled or not on daily, skipping.");
            return false;
        }

        // Entries are built from the temperature series and written into the shared temperature
        // data set, replacing its old values.
        List<Entry> currentUsageEntries = dataUtils.produceChartDataSet(Entry.class, data.getTemperature(), false);
        dataUtils.setValuesForDataSet(temperatureDataSet, currentUsageEntries, data.getTemperature());

        // An enabled series that yields no entries also returns false, so the combined data gets
        // no line.
        if (currentUsageEntries.size() > 0) {
            lineChartData.addDataSet(temperatureDataSet);
            log("Line chart data set.");

            return true;
        }

        log("No temperature data to display.");
        return false;
    }

    private boolean resetBarChart(EABarChartData eaBarChartData, boolean isPrevUsageEnabled, boolean isInverted) {
        // Each call makes a new BarData and stores it in the holder, so the holder's BarData
        // always matches the latest refresh.
        BarData barData = new BarData();
        eaBarChartData.setBarData(barData);
        barData.setDrawValues(false);

        // Draw current usage
        List<BarEntry> currentBarGraphData = dataUtils.produceChartDataSet(BarEntry.class, eaBarChartData.getCurrentEAChartDataSet(), true, isInverted);
        dataUtils.setValuesForDataSet(eaBarChartData.getCurrentDataSet(), currentBarGraphData, eaBarChartData.getCurrentEAChartDataSet());
        boolean isCurrentBarChartExist = currentBarGraphData.size() > 0;

        // Draw previous usage if enabled
        List<BarEntry> previousBarGraphData = dataUtils.produceChartDataSet(BarEntry.class, eaBarChartData.getPreviousEAChartDataSet(), isInverted);
        dataUtils.setValuesForDataSet(eaBarChartData.getPreviousYearDataSet(), previousBarGraphData, eaBarChartData.getPreviousEAChartDataSet());

        // Find max value for Y Axis scale
        dataUtils.setConsumptionMax(currentBarGraphData, previousBarGraphData, isInverted);

        // Merge collected data to be displayed
        if (isCurrentBarChartExist) {
            barData.addDataSet(eaBarChartData.getCurrentDataSet());
            log("Bar chart data set for current consumption.");

            if (isPrevUsageEnabled) {
                barData.addDataSet(eaBarChartData.getPreviousYearDataSet());
                log("Bar chart data set for year on year");
            }

            // Bar width is applied to both cases; with the previous year shown, the two sets are
            // grouped side by side using the configured group and bar spacing.
            barData.setBarWidth(chartProperties.getChartBarWidth());
            if (isPrevUsageEnabled) {
                barData.groupBars(chartProperties.getChartBarWidth(), chartProperties.getGroupSpace(), chartProperties.getBarSpace());
            }
        } else {
            log("No data to display, exiting refresh function.");

            // True tells the caller there were no current bars, which ends the refresh for the
            // main bars.
            return true;
        }

        return false;
    }

    private void updateAllAxis(boolean enableTemperature) {
        axisUtil.updateXAxis(chartView, chartProperties, data, chartType);
        axisUtil.updateLeftAxis(chartView, enableTemperature);
        // The maximum collected by resetBarChart sets the right axis, which both bar sets use.
        axisUtil.updateRightAxis(chartView, dataUtils.getConsumptionMax());
    }

    private float positionChartCenter() {
        int currentIndex = data.getSelectedIndex();
        float rightBarIndex;

        // A selected index from the data takes priority; a negative index means pick a default.
        if (currentIndex >= 0) {
            rightBarIndex = currentIndex;
        } else {
            float xMax = chartView.getBarData().getDataSetByIndex(0).getXMax();
            float latestDateAvailableIndex = dataUtils.getLatestDateAvailableIndex();

            // For example, with xMax 11 and latest index 8, a non-bill-cycle chart uses 11 / 2 =
            // 5.5, while a bill-cycle chart uses 8.
            if ((xMax <= latestDateAvailableIndex) || chartType == EAChartType.BILLCYCLE) {
                rightBarIndex = latestDateAvailableIndex;
            } else {
                rightBarIndex = xMax / 2;
            }
        }

        // One is added so the chosen index 5.5 becomes 6.5 before centring and highlighting.
        rightBarIndex = rightBarIndex + 1f;

        if (chartType == EAChartType.BILLCYCLE && data.getCurrentConsumption().getData().size() <= 3) {
            // Bill-cycle charts with three or fewer bars centre on the middle instead; with 3 bars
            // that is 3 / 2 + 1 = 2, while the highlight still uses rightBarIndex.
            int selectedBarIndex = (data.getCurrentConsumption().getData().size() / 2) + 1;
            chartView.centerViewToAnimated(selectedBarIndex, 0f, YAxis.AxisDependency.RIGHT, 800);
        } else {
            chartView.centerViewToAnimated(rightBarIndex, 0f, YAxis.AxisDependency.RIGHT, 800);
        }

        return rightBarIndex;
    }
    // endregion

    // Highlight required bar (most recent by index supplied)
    private void highlightDefaultSelection(float barXAxisEntryToFind) {
        // A new listener is attached on every refresh so it sees the current data and whatever
        // selection delegate is still alive, which may be null.
        EAChartValueSelectedListener eaValueSelectedListener = new EAChartValueSelectedListener(chartView, data, barSelectionDelegate.get());

        chartView.setOnChartValueSelectedListener(eaValueSelectedListener);
        chartView.getBarData().setHighlightEnabled(true);

        IBarDataSet barDataSet = chartView.getBarData().getDataSetByIndex(0);
        // The x value is matched to the nearest entry in the current consumption set, so 6.5 picks
        // one of the bars next to it.
        BarEntry barEntry = barDataSet.getEntryForXValue(barXAxisEntryToFind, 0);
        // The highlight targets data set 0, the current consumption bars, at the found entry's own
        // x and y values.
        Highlight highlight = new Highlight(barEntry.getX(), barEntry.getY(), 0);
        // The data index is 1 when line data comes before the bars and 0 otherwise.
        highlight.setDataIndex(chartView.getLineData() != null ? 1 : 0);

        chartView.highlightValue(highlight);
    }
}
