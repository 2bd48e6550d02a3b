/*
 * Extends CombinedData with one extra BarData slot for inverted bars. Storing it through the
 * setter triggers the inherited notifyDataChanged, so the combined data is recalculated after each
 * change.
 */
package au.com.garveria.mpchartextensions.chartdata;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;

public class EAChartCombinedData extends CombinedData {

    private BarData mBarInvertedData;

    public BarData getInvertedBarData() {
        return mBarInvertedData;
    }

    public void setInvertedBarData(BarData data) {
        mBarInvertedData = data;
        notifyDataChanged();
    }
}
