// Stand-in for MPAndroidChart 3.1 (not served by the registry): only what the chart library uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float barWidth = 0.85f;

    public float getBarWidth() { return barWidth; }

    public void setBarWidth(float barWidth) { this.barWidth = barWidth; }

    /**
     * Places the bars of each group side by side: group i starts at fromX + i * groupWidth, where a
     * group is its sets' bars and bar spaces plus the group space. Needs two sets or more.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        if (sets < 2) {
            throw new IllegalStateException("BarData needs at least 2 data sets to group bars");
        }
        int groups = 0;
        for (IBarDataSet set : getDataSets()) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int k = 0; k < sets; k++) {
                IBarDataSet set = getDataSetByIndex(k);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(start + k * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
                }
            }
        }
    }
}
