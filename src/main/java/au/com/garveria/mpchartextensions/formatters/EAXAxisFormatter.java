/*
 * Turns x-axis values into text from two parallel label lists. The chart calls getAxisLabel with a
 * 1-based x value, which picks the matching bottom label. getTopAxisLabel goes the other way: it
 * finds a bottom label's position and returns the top label at the same position as a degree
 * value.
 */
package au.com.garveria.mpchartextensions.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class EAXAxisFormatter extends ValueFormatter {

    private List<String> bottomLabels;
    private List<String> topLabels;

    public EAXAxisFormatter() {
        this.bottomLabels = new ArrayList<>();
        this.topLabels = new ArrayList<>();
    }

    /**
     * Stores the given lists directly, so later changes to them show up in the labels. Both lists
     * must be index-aligned.
     */
    public EAXAxisFormatter(List<String> bottomLabels, List<String> topLabels) {
        this.bottomLabels = bottomLabels;
        this.topLabels = topLabels;
    }

    public List<String> getBottomLabels() {
        return bottomLabels;
    }

    public void setBottomLabels(List<String> bottomLabels) {
        this.bottomLabels = bottomLabels;
    }

    public List<String> getTopLabels() {
        return topLabels;
    }

    public void setTopLabels(List<String> topLabels) {
        this.topLabels = topLabels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        try {
            // The x value is shifted to a zero-based index and truncated toward zero, so 1.0
            // selects index 0 and 3.7 selects index 2.
            final int intValueRound = Float.valueOf(value - 1).intValue();
            if (intValueRound < 0 || intValueRound >= bottomLabels.size()) {
                return "";
            }
            return bottomLabels.get(intValueRound);
        } catch (Exception e) { }
        return "";
    }

    public String getTopAxisLabel(String label) {
        try {
            int index = getIndexForBottomLabel(label);
            if (index < 0 || index >= topLabels.size()) {
                return "";
            }
            // Top labels must be integer text. The value -99 shows as "-". Non-numeric text throws
            // NumberFormatException, which is caught and returns "".
            if (Integer.parseInt(topLabels.get(index)) != -99) {
                return topLabels.get(index) + "\u00B0";
            } else {
                return "-";
            }
        } catch (Exception e) { }
        return "";
    }

    /**
     * Gives the first matching position, or -1 when the label is absent, which getTopAxisLabel
     * treats as out of range.
     */
    public int getIndexForBottomLabel(String label) {
        return bottomLabels.indexOf(label);
    }
}
