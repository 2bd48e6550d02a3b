package au.com.garveria.mpchartextensions.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of the chart: its entries, whether it is shown, its label and colours.
 */
public class EAChartDataSet {

    /**
     * Starts empty, not null. setData keeps the given list itself, so later changes to that list
     * show here.
     */
    private List<EAChartDataEntry> data = new ArrayList<>();
    private boolean enabled;
    private String axisLabel = "";
    private int color = EAChartProperties.CHART_BAR_DEFAULT_COLOR;
    /**
     * The bars' gradient, top colour first; used when it holds two colours or more.
     */
    private List<Integer> gradientColors;
    /**
     * Defaults: enabled and lastIndexStriped are false, gradientColors is null and axisLabel is
     * empty.
     */
    private boolean lastIndexStriped;

    public List<EAChartDataEntry> getData() {
        return data;
    }

    public void setData(List<EAChartDataEntry> data) {
        this.data = data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAxisLabel() {
        return axisLabel;
    }

    public void setAxisLabel(String axisLabel) {
        this.axisLabel = axisLabel;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<Integer> getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(List<Integer> gradientColors) {
        this.gradientColors = gradientColors;
    }

    public boolean isLastIndexStriped() {
        return lastIndexStriped;
    }

    public void setLastIndexStriped(boolean lastIndexStriped) {
        this.lastIndexStriped = lastIndexStriped;
    }
}
