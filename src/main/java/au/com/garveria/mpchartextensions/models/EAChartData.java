/*
 * Input model for a chart. It holds five EAChartDataSet series: current and previous-year
 * consumption, current and previous-year solar sold, and temperature. It also holds a selected
 * index. The series have no defaults, so any of them may be null.
 */
package au.com.garveria.mpchartextensions.models;

public class EAChartData {

    private EAChartDataSet currentConsumption;
    private EAChartDataSet previousYearConsumption;
    private EAChartDataSet currentSolarSold;
    private EAChartDataSet previousYearSolarSold;
    private EAChartDataSet temperature;

    /**
     * -99 means no selection, the same marker used by EAChartValueSelectedListener and
     * DEFAULT_STRIPED_INDEX. Being an Integer, it can be set to null, and unboxing that result
     * throws NullPointerException.
     */
    private Integer selectedIndex = -99;

    public EAChartDataSet getCurrentConsumption() {
        return currentConsumption;
    }

    public void setCurrentConsumption(EAChartDataSet currentConsumption) {
        this.currentConsumption = currentConsumption;
    }

    public EAChartDataSet getPreviousYearConsumption() {
        return previousYearConsumption;
    }

    public void setPreviousYearConsumption(EAChartDataSet previousYearConsumption) {
        this.previousYearConsumption = previousYearConsumption;
    }

    public EAChartDataSet getCurrentSolarSold() {
        return currentSolarSold;
    }

    public void setCurrentSolarSold(EAChartDataSet currentSolarSold) {
        this.currentSolarSold = currentSolarSold;
    }

    public EAChartDataSet getPreviousYearSolarSold() {
        return previousYearSolarSold;
    }

    public void setPreviousYearSolarSold(EAChartDataSet previousYearSolarSold) {
        this.previousYearSolarSold = previousYearSolarSold;
    }

    public EAChartDataSet getTemperature() {
        return temperature;
    }

    public void setTemperature(EAChartDataSet temperature) {
        this.temperature = temperature;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
