/*
 * Applies layout settings for each chart type to the shared EAChartProperties and the chart view.
 * setChartSpecificProperties first applies the common defaults, then lets the hourly, daily,
 * monthly or bill-cycle branch override padding, scale factor, label and bar shift factors, and
 * whether temperature is enabled. Other chart types keep only the common defaults.
 */
package au.com.garveria.mpchartextensions.util;

import au.com.garveria.mpchartextensions.EAUsageChartUtil;
import au.com.garveria.mpchartextensions.models.EAChartProperties;

public class EAUsageChartPropertiesUtil {

    private final EAChartProperties chartProperties;
    private final EAUsageChartUtil chartUtil;

    public EAUsageChartPropertiesUtil(EAUsageChartUtil chartUtil) {
        this.chartUtil = chartUtil;
        this.chartProperties = chartUtil.getChartProperties();
    }

    public void setChartSpecificProperties(boolean hasNegativeValues) {
        setCommonChartProperties(hasNegativeValues);
        switch (chartUtil.getChartType()) {
            case HOURLY:
                setHourlyChartProperties();
                break;
            case DAILY:
                setDailyChartProperties();
                break;
            case MONTHLY:
                setMonthlyChartProperties();
                break;
            case BILLCYCLE:
                setBillCycleChartProperties(hasNegativeValues);
                break;
            default:
                break;
        }
    }

    public void setCommonChartProperties(boolean hasNegativeValues) {
        // Labels are centre-aligned only without negative values, and the bill-cycle branch forces
        // this to true.
        chartProperties.setLabelCentreAligned(!hasNegativeValues);
        chartUtil.getChartView().setBarShiftFactor(0);
        // This dp value is subtracted from the bar width in EAXAxisRenderer.getLabelShiftFactor.
        chartUtil.getChartView().setLabelShiftFactor(23);
        chartProperties.setScrollable(true);
        chartProperties.setDefaultStripedIndex();
    }

    public void setBillCycleChartProperties(boolean hasNegativeValues){
        chartUtil.getData().getTemperature().setEnabled(false);
        chartProperties.setLabelCentreAligned(true);
        int dataCount = chartUtil.getData().getCurrentConsumption().getData().size();
        chartProperties.setXAxisPaddingElements(0.7f);
        chartProperties.setXAxisPaddingElementsYearOnYear(0.7f);
        // Example: 10 entries give 10 / 2.9 ≈ 3.45. Fewer than 3 give 1, and exactly 3 is changed
        // to 1.2 below.
        chartProperties.setScaleFactor(dataCount >= 3 ? dataCount / 2.9f : 1);
        // More than 3 entries use a label shift of 45, fewer use 55. A bar shift of 20 applies
        // only with negative values.
        float labelShiftFactor = dataCount > 3 ? 45 : 55;
        float barShiftFactor = (!hasNegativeValues) ? 0 : 20;
        if (dataCount > 3) {
            chartProperties.setScrollable(true);
        } else {
            chartProperties.setScrollable(false);
        }
        // The last bar is striped only when the data asks for it and no values are negative.
        if (chartUtil.getData().getCurrentConsumption().isLastIndexStriped() && !hasNegativeValues) {
            chartProperties.setStripedIndex(dataCount - 1);
        }

        // Small counts override the padding. With negative values, two entries use a bar shift of
        // 15 and one entry keeps 20. Counts above 3 keep 0.7 padding.
        switch (dataCount) {
            case 1:
                chartProperties.setXAxisPaddingElements(1.45f);
                chartProperties.setXAxisPaddingElementsYearOnYear(1.45f);
                barShiftFactor = (hasNegativeValues) ? 20 : 0;
                break;
            case 2:
                chartProperties.setXAxisPaddingElements(0.9f);
                chartProperties.setXAxisPaddingElementsYearOnYear(0.9f);
                barShiftFactor = hasNegativeValues ? 15 : 0;
                break;
            case 3:
                chartProperties.setXAxisPaddingElements(1f);
                chartProperties.setXAxisPaddingElementsYearOnYear(1f);
                chartProperties.setScaleFactor(1.2f);
                break;
        }

        // The shift factors are applied after the switch, so the values chosen by count win over
        // the common defaults.
        chartUtil.getChartView().setLabelShiftFactor(labelShiftFactor);
        chartUtil.getChartView().setBarShiftFactor(barShiftFactor);

    }


    /**
     * Monthly charts turn temperature off. Daily charts keep it.
     */
    public void setMonthlyChartProperties() {
        chartProperties.setXAxisPaddingElements(1f);
        chartProperties.setXAxisPaddingElementsYearOnYear(1f);
        chartProperties.setScaleFactor(1.5f);
        chartUtil.getData().getTemperature().setEnabled(false);
    }

    public void setDailyChartProperties() {
        chartProperties.setXAxisPaddingElements(1f);
        chartProperties.setXAxisPaddingElementsYearOnYear(1f);
        chartProperties.setScaleFactor(4f);
    }

    public void setHourlyChartProperties() {
        chartProperties.setScaleFactor(3.2f);
        chartProperties.setXAxisPaddingElements(1.0f);
        chartProperties.setXAxisPaddingElementsYearOnYear(1.0f);
        chartUtil.getData().getTemperature().setEnabled(false);
    }
}
