package au.com.garveria.mpchartextensions.models;

import android.graphics.Color;
import android.graphics.Typeface;

import au.com.garveria.mpchartextensions.renderers.EARoundedBarChartRenderer;

/**
 * Chart configuration. Static constants cover colours, offsets, animation durations, font file
 * names and the empty-chart text. Per-instance fields hold tunable layout values: bar sizing,
 * padding, scaling, scrolling, rounding mode and a striped bar index. The typefaces are static, so
 * setting one affects every instance.
 */
@SuppressWarnings("all")
public class EAChartProperties {

    public static final int CHART_BACKGROUND_COLOR = Color.WHITE;
    /**
     * Resolves through EAChartTheme to ColorGrimBlue, rgb(64, 114, 160).
     */
    public static final int CHART_BAR_DEFAULT_COLOR = EAChartTheme.ColorElec;
    /**
     * Resolves through EAChartTheme to ColorOrange, rgb(236, 92, 8).
     */
    public static final int CHART_LINE_DEFAULT_COLOR = EAChartTheme.ColorTemperature;
    public static final float CHART_LINE_WIDTH = 2f;
    /**
     * -99 marks "no striped bar". setDefaultStripedIndex restores it.
     */
    public static final int DEFAULT_STRIPED_INDEX = -99;

    public static final int TEMPERATURE_MINIMUM = -25;
    /**
     * Both device dimensions stay 0 until set.
     */
    private int deviceWidth;
    private int deviceHeight;

    public static final float xAxisDashXOffset = 7f;
    public static final float xAxisDashXOffsetDouble = 12f;
    public static final float xAxisYOffset = 15f;
    private final float xAxisDashLabelLength = 8f;
    public static final float yAxisXOffset = 15f;
    public static final float yAxisYOffset = 10f;
    public static final float X_AXIS_LINE_WIDTH = 1f;

    public static final int X_ANIMATION_DURATION = 1500;
    public static final int Y_ANIMATION_DURATION = 500;

    private float xAxisPaddingElements = 3f;
    private float xAxisPaddingElementsYearOnYear = 1.5f;

    /**
     * With two data sets, (0.36 + 0.06) × 2 + 0.16 = 1.0. That matches the group width
     * BarData.getGroupWidth computes, so a group of bars fills exactly one x unit. Changing one of
     * these three values means adjusting the others to keep that sum.
     */
    private float chartBarWidth = 0.36f;
    private float groupSpace = 0.16f;
    private float barSpace = 0.06f;
    /**
     * Bar corner rounding defaults to FIXED.
     */
    private EARoundedBarChartRenderer.RadiusMode radiusRoundingMode = EARoundedBarChartRenderer.RadiusMode.FIXED;
    private boolean labelCentreAligned = false;

    /**
     * These are font file names only. This class does not load them; it just stores the typefaces
     * passed to the static setters.
     */
    public static final String EA_FONT = "museo_sans_rounded_500.otf";
    public static final String EA_FONT_BOLD = "museo_sans_rounded_700.otf";
    public static final String CHART_NO_TEXT = "No data to display";

    /**
     * Final with a getter only, so it is the same 0.2 for every instance.
     */
    private final float chartCubicIntensity = 0.2f;
    /**
     * Defaults to 4 and can be changed per instance.
     */
    private float scaleFactor = 4f;

    /**
     * The label font size and colour are final and have no setters. The colour is
     * EAChartTheme.ColorTextDefault, rgb(51, 51, 51).
     */
    private final float chartAxisLabelFontSize = 14f;
    private final int chartAxisLabelColor = EAChartTheme.ColorTextDefault;

    /**
     * Static and null until set. One assignment serves every instance and every caller, so readers
     * must handle null.
     */
    private static Typeface MUSEO500 = null;
    private static Typeface MUSEO700 = null;

    /**
     * Scrolling defaults to on.
     */
    private boolean isScrollable = true;
    private int stripedIndex = DEFAULT_STRIPED_INDEX;

    public static Typeface getMUSEO500() {
        return MUSEO500;
    }

    public static void setMUSEO500(Typeface mUSEO500) {
        MUSEO500 = mUSEO500;
    }

    public static Typeface getMUSEO700() {
        return MUSEO700;
    }

    public static void setMUSEO700(Typeface mUSEO700) {
        MUSEO700 = mUSEO700;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public int getDeviceHeight() {
        return deviceHeight;
    }

    public void setDeviceHeight(int deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public float getXAxisPaddingElements() {
        return xAxisPaddingElements;
    }

    public void setXAxisPaddingElements(float xAxisPaddingElements) {
        this.xAxisPaddingElements = xAxisPaddingElements;
    }

    public float getXAxisPaddingElementsYearOnYear() {
        return xAxisPaddingElementsYearOnYear;
    }

    public void setXAxisPaddingElementsYearOnYear(float xAxisPaddingElementsYearOnYear) {
        this.xAxisPaddingElementsYearOnYear = xAxisPaddingElementsYearOnYear;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public boolean isScrollable() {
        return isScrollable;
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    public float getChartBarWidth() {
        return chartBarWidth;
    }

    public void setChartBarWidth(float chartBarWidth) {
        this.chartBarWidth = chartBarWidth;
    }

    public boolean isLabelCentreAligned() {
        return labelCentreAligned;
    }

    public void setLabelCentreAligned(boolean labelCentreAligned) {
        this.labelCentreAligned = labelCentreAligned;
    }

    public float getGroupSpace() {
        return groupSpace;
    }

    public void setGroupSpace(float groupSpace) {
        this.groupSpace = groupSpace;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setBarSpace(float barSpace) {
        this.barSpace = barSpace;
    }

    public EARoundedBarChartRenderer.RadiusMode getRadiusRoundingMode() {
        return radiusRoundingMode;
    }

    public void setRadiusRoundingMode(EARoundedBarChartRenderer.RadiusMode radiusRoundingMode) {
        this.radiusRoundingMode = radiusRoundingMode;
    }

    public int getChartAxisLabelColor() {
        return chartAxisLabelColor;
    }

    public int getStripedIndex() {
        return stripedIndex;
    }

    public void setStripedIndex(int stripedIndex) {
        this.stripedIndex = stripedIndex;
    }

    /**
     * Resets the striped index to the -99 "none" marker.
     */
    public void setDefaultStripedIndex() {
        setStripedIndex(EAChartProperties.DEFAULT_STRIPED_INDEX);
    }

    public float getChartAxisLabelFontSize() {
        return chartAxisLabelFontSize;
    }

    public float getChartCubicIntensity() {
        return chartCubicIntensity;
    }

}
