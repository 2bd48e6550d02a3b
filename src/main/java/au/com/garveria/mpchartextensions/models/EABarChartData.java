/*
 * Holder for prepared bar drawing input. It stores a BarData next to current and previous-year
 * BarDataSets, plus two EAChartDataSet values. It has no logic: every field starts null, and the
 * setters store references without checking that the sets belong to the BarData.
 */
package au.com.garveria.mpchartextensions.models;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * Contains everything ready to use for Chart drawing.
 */
public class EABarChartData {

    private BarData barData;
    private BarDataSet currentDataSet;
    private EAChartDataSet currentEAChartDataSet;
    private EAChartDataSet previousEAChartDataSet;
    /**
     * The previous-year counterpart of currentDataSet. Like every field here, it stays null until
     * set.
     */
    private BarDataSet previousYearDataSet;

    public BarData getBarData() {
        return barData;
    }

    public void setBarData(BarData barData) {
        this.barData = barData;
    }

    public BarDataSet getCurrentDataSet() {
        return currentDataSet;
    }

    public void setCurrentDataSet(BarDataSet currentDataSet) {
        this.currentDataSet = currentDataSet;
    }

    public BarDataSet getPreviousYearDataSet() {
        return previousYearDataSet;
    }

    public void setPreviousYearDataSet(BarDataSet previousYearDataSet) {
        this.previousYearDataSet = previousYearDataSet;
    }

    public EAChartDataSet getCurrentEAChartDataSet() {
        return currentEAChartDataSet;
    }

    public void setCurrentEAChartDataSet(EAChartDataSet currentEAChartDataSet) {
        this.currentEAChartDataSet = currentEAChartDataSet;
    }

    public EAChartDataSet getPreviousEAChartDataSet() {
        return previousEAChartDataSet;
    }

    public void setPreviousEAChartDataSet(EAChartDataSet previousEAChartDataSet) {
        this.previousEAChartDataSet = previousEAChartDataSet;
    }
}
