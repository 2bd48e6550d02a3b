// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of one kind of chart. Minimum and maximum are worked out when asked. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    public void addDataSet(T dataSet) { dataSets.add(dataSet); }

    public List<T> getDataSets() { return dataSets; }

    /** The data set at the index, or null out of range. */
    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public int getDataSetCount() { return getDataSets().size(); }

    /** Values are not drawn on the entries here. */
    public void setDrawValues(boolean enabled) { }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) {
            set.setHighlightEnabled(enabled);
        }
    }

    /** Nothing is cached, so there is nothing to recalculate. */
    public void notifyDataChanged() { }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }
}
