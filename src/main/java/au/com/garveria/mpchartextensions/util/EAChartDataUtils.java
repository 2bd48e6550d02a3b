/*
 * Converts model data sets into MPAndroidChart entry lists and tracks the largest consumption
 * value for scaling. produceChartDataSet builds one entry per model value through reflection, at x
 * = index + 1. It negates values for inverted charts and can record the last non-zero index in
 * latestDateAvailableIndex. setConsumptionMax merges the maxima of two entry lists into
 * consumptionMax, which only grows until resetConsumptionMax. setValuesForDataSet copies a model's
 * label, colour and values onto an existing DataSet.
 */
package au.com.garveria.mpchartextensions.util;

import android.util.Log;

import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.models.EAChartData;
import au.com.garveria.mpchartextensions.models.EAChartDataEntry;
import au.com.garveria.mpchartextensions.models.EAChartDataSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EAChartDataUtils {

    private float consumptionMax = 1.0f;
    private int latestDateAvailableIndex;

    /**
     * Finds the entry in the first bar data set nearest the highlight's x and y. It returns the
     * enabled flag of the current-consumption entry at the same index, so both lists must line up
     * by index.
     */
    public static Boolean isSelectedHighLightEnabled(EAUsageChart usageChart, EAChartData eaChartData, Highlight highlight){
        int index = 0;
        IBarDataSet dataSet = usageChart.getCombinedData().getBarData().getDataSets().get(index);
        int i = dataSet.getEntryIndex(dataSet.getEntryForXValue(highlight.getX(), highlight.getY()));
        return eaChartData.getCurrentConsumption().getData().get(i).isEnabled();
    }

    public int getLatestDateAvailableIndex() {
        return latestDateAvailableIndex;
    }

    public float getConsumptionMax() {
        return consumptionMax;
    }

    /**
     * Inverted sets are compared by absolute value: y values 3 and −5 give 5. A maximum of 0 or
     * less becomes 1. The stored value is only ever raised.
     */
    public void setConsumptionMax(List<BarEntry> dataSet1, List<BarEntry> dataSet2, Boolean isInverted) {
        float max = Math.max(getMaxFromSet(dataSet1, isInverted), getMaxFromSet(dataSet2, isInverted));
        if (max <= 0) {
            max = 1.0f;
        }
        if (this.consumptionMax < max) {
            this.consumptionMax = max;
        }
    }

    public void resetConsumptionMax() {
        consumptionMax = 1f;
    }

    /**
     * Clearing comes first, so a null source leaves the data set empty with its old label and
     * colour.
     */
    public DataSet setValuesForDataSet(DataSet dataSet, List values, EAChartDataSet source) {

        // Remove all values.
        dataSet.clear();
        // The source data set can be null.
        if (source != null) {
            dataSet.setLabel(source.getAxisLabel());
            dataSet.setColor(source.getColor());
            dataSet.setValues(values);
        }
        return dataSet;
    }

    /**
     * Compares y, or |y| for inverted sets, so the negated values from produceChartDataSet are
     * measured by size. An empty list gives 0.
     */
    public <T extends Entry> float getMaxFromSet(List<T> set, final Boolean isInverted) {
        if (set.size() > 0) {
            T max = Collections.max(set, new Comparator<T>() {
                @Override
                public int compare(T o, T o2) {
                    return (isInverted ? Math.abs(o.getY()) : o.getY()) > (isInverted ? Math.abs(o2.getY()) : o2.getY()) ? 1 : -1;
                }
            });
            return isInverted ? Math.abs(max.getY()) : max.getY();
        }
        return 0;
    }

    public <T extends Entry> List<T> produceChartDataSet(Class<T> barEntryClass, EAChartDataSet dataSet, boolean inverted) {
        return produceChartDataSet(barEntryClass, dataSet, false, inverted);
    }

    /**
     * The entry class needs a public (float, float) constructor. Without one, the outer catch logs
     * the problem and returns an empty list. A disabled data set returns an empty list and leaves
     * latestDateAvailableIndex untouched.
     */
    public <T extends Entry> List<T> produceChartDataSet(Class<T> barEntryClass, EAChartDataSet dataSet, boolean lookForLatestData, boolean inverted) {

        List<T> values = new ArrayList<>();
        Constructor<T> barCtor;

        try {
            List<EAChartDataEntry> entries = dataSet.getData();
            if (!dataSet.isEnabled()) {
                Log.i("CHART-LIB", String.format("exiting %s, is not enabled", dataSet.getAxisLabel()));
                return values;
            }

            if (lookForLatestData) {
                // Reset first, so all-zero data reports index 0.
                latestDateAvailableIndex = 0;
            }

            barCtor = barEntryClass.getConstructor(float.class, float.class);
            for (int i = 0; i < entries.size(); i++) {
                try {
                    float value = entries.get(i).getValue();
                    value = inverted ? value * -1 : value;
                    // x starts at 1 to match the axis minimum of 1 − padding. An entry that fails
                    // is logged and skipped, leaving a gap in x; the later entries keep their own
                    // index.
                    values.add(barCtor.newInstance((float) (i + 1), value));

                    // Remember the last index holding a non-zero value as the latest available data.
                    if (value != 0 && lookForLatestData)
                        latestDateAvailableIndex = i;
                } catch (Exception e) {
                    Log.i("CHART-LIB", String.format("Failed to read data set labelled: %s for index %s. %s", dataSet.getAxisLabel(), i, e.getMessage()));
                }
            }
        } catch (Exception e) {
            Log.i("CHART-LIB", String.format("Something when horribly wrong doing the data conversion here: %s", e.getMessage()));
        }
        return values;
    }
}
