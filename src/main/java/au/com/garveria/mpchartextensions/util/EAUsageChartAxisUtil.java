/*
 * Configures the axes of a CombinedChart. The X axis is drawn on both sides through
 * EAXAxisFormatter, with one label per data point, granularity 1 and a padded range. The Y axes
 * have their lines, zero lines and most labels turned off. The left and right enabled flags are
 * also copied to the EAXAxisRenderer. The setup methods apply fixed styling and the first data
 * set's size. The update methods apply data-dependent values: the axis maximums, and for the X
 * axis a new formatter built from the chart data's labels and temperatures.
 */
package au.com.garveria.mpchartextensions.util;

import android.util.Log;

import au.com.garveria.mpchartextensions.formatters.EAXAxisFormatter;
import au.com.garveria.mpchartextensions.models.EAChartData;
import au.com.garveria.mpchartextensions.models.EAChartDataEntry;
import au.com.garveria.mpchartextensions.models.EAChartProperties;
import au.com.garveria.mpchartextensions.models.EAChartTheme;
import au.com.garveria.mpchartextensions.models.EAChartType;
import au.com.garveria.mpchartextensions.renderers.EAXAxisRenderer;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class EAUsageChartAxisUtil {

    /**
     * Example: 7 entries with padding 1 give a range of 0 to 8 around entries at x 1 to 7. This
     * needs at least one bar data set.
     */
    public void setupXAxis(CombinedChart mChart, EAChartProperties chartProperties, BarData barData) {
        Log.d("GIMLI", "AND MY AXIS!");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(EAChartTheme.ColorMediumGray);
        xAxis.setAxisLineWidth(EAChartProperties.X_AXIS_LINE_WIDTH);

        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setCenterAxisLabels(false);
        // This size is replaced by the configured font size further down.
        xAxis.setTextSize(80f);
        // updateXAxis replaces this default formatter with one that holds the real labels.
        xAxis.setValueFormatter((new EAXAxisFormatter()));
        xAxis.setXOffset(EAChartProperties.xAxisDashXOffset);
        xAxis.setYOffset(EAChartProperties.xAxisYOffset);
        xAxis.setAxisMinimum(1 - chartProperties.getXAxisPaddingElements());
        xAxis.setAxisMaximum(barData.getDataSets().get(0).getEntryCount() + chartProperties.getXAxisPaddingElements());
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(barData.getDataSets().get(0).getEntryCount());
        xAxis.setTextSize(chartProperties.getChartAxisLabelFontSize());
        xAxis.setTextColor(chartProperties.getChartAxisLabelColor());
        xAxis.setTypeface(EAChartProperties.getMUSEO500());
    }

    public void setupLeftYAxis(CombinedChart mChart) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(true);
        try {
            ((EAXAxisRenderer) mChart.getRendererXAxis()).setAxisLeftEnabled(true);
        } catch (Error e){

        }

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setXOffset(EAChartProperties.yAxisXOffset);
        leftAxis.setYOffset(EAChartProperties.yAxisYOffset);
        leftAxis.setGranularityEnabled(false);
    }

    public void setupRightYAxis(CombinedChart mChart) {
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);

        try {
            ((EAXAxisRenderer) mChart.getRendererXAxis()).setAxisRightEnabled(true);
        } catch (Error e){

        }

        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawTopYLabelEntry(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setXOffset(EAChartProperties.yAxisXOffset);
        rightAxis.setYOffset(EAChartProperties.yAxisYOffset);
    }

    /**
     * Example: a maximum of 100 gives an axis max of 102 and granularity 25. The axis is then
     * disabled, so these values are stored but not drawn.
     */
    public void updateRightAxis(CombinedChart chart, float lineDataSetMax) {
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(lineDataSetMax + (lineDataSetMax / 50));
        rightAxis.setAxisMinimum(0);
        rightAxis.setGranularity(lineDataSetMax / 4);
        rightAxis.setEnabled(false);
    }

    public void updateLeftAxis(CombinedChart mChart, boolean isLefAxisEnabled) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(isLefAxisEnabled);
        // The maximum goes back to automatic, while the minimum is pinned to the temperature
        // floor.
        leftAxis.resetAxisMaximum();
        leftAxis.setAxisMinimum(EAChartProperties.TEMPERATURE_MINIMUM);
        try {
            ((EAXAxisRenderer) mChart.getRendererXAxis()).setAxisLeftEnabled(isLefAxisEnabled);
        } catch (Error e){
        }

    }

    /**
     * Null data leaves the axis unchanged. The renderer must be an EAXAxisRenderer.
     */
    public void updateXAxis(CombinedChart chart, EAChartProperties chartProperties, EAChartData eaChartData, EAChartType chartType) {
        if(eaChartData == null)
            return;

        EAXAxisRenderer axisRenderer = ((EAXAxisRenderer) chart.getRendererXAxis());
        axisRenderer.setChartType(chartType);
        axisRenderer.setCenterAligned(chartProperties.isLabelCentreAligned());
        // Enabled previous-year data selects the year-on-year padding for the left edge only; the
        // right edge always uses the standard padding.
        boolean hasYearlyData = eaChartData.getPreviousYearConsumption().isEnabled();
        List<String> formattedLabelArray = new ArrayList<>();
        List<String> temperatureArray = new ArrayList<>();

        // If the temperature lookup fails after the label was added, only the temperature gets an
        // empty entry, so the two lists keep lining up by index.
        for(int i = 0; i < eaChartData.getCurrentConsumption().getData().size(); i++){
            try {
                formattedLabelArray.add(eaChartData.getCurrentConsumption().getData().get(i).getLabel());
                if(eaChartData.getTemperature().isEnabled()){
                    // %.0f rounds to a whole number, so 21.6 becomes "22". When temperature is
                    // disabled, the list stays empty.
                    temperatureArray.add(String.format("%.0f", eaChartData.getTemperature().getData().get(i).getValue()));
                }
            } catch (Exception e){
                if (formattedLabelArray.size() == i) formattedLabelArray.add("");
                temperatureArray.add("");
            }
        }

        EAXAxisFormatter xaxisformatter = new EAXAxisFormatter(formattedLabelArray, temperatureArray);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(xaxisformatter);

        xAxis.setAxisMinimum(1 - (hasYearlyData ? chartProperties.getXAxisPaddingElementsYearOnYear() : chartProperties.getXAxisPaddingElements()));
        // Here the size comes from the current consumption, not the bar data set used in
        // setupXAxis.
        xAxis.setAxisMaximum(eaChartData.getCurrentConsumption().getData().size() + chartProperties.getXAxisPaddingElements());
        xAxis.setLabelCount(eaChartData.getCurrentConsumption().getData().size());
        xAxis.setGranularity(1f);
        xAxis.getLimitLines().clear();
        xAxis.setDrawAxisLine(false);
    }
}
