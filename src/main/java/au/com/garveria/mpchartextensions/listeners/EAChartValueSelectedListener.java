/*
 * Reacts to chart value selection. When EAChartDataUtils.isSelectedHighLightEnabled approves the
 * highlight, it reports a zero-based bar index to the delegate. When dragging is enabled and the
 * bar has changed, it animates the view to centre on that bar, then remembers the index. After
 * every selection it clears the chart's last highlight, whatever the check decided.
 */
package au.com.garveria.mpchartextensions.listeners;

import android.util.Log;

import au.com.garveria.mpchartextensions.charts.EAUsageChart;
import au.com.garveria.mpchartextensions.interfaces.IEABarSelectionDelegate;
import au.com.garveria.mpchartextensions.models.EAChartData;
import au.com.garveria.mpchartextensions.util.EAChartDataUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class EAChartValueSelectedListener implements OnChartValueSelectedListener {

    private EAUsageChart chartView;
    private IEABarSelectionDelegate barSelectionDelegate;
    /**
     * -99 marks "nothing selected yet", so the first selection always counts as a change.
     */
    private int lastSelectedIndex = -99;
    private EAChartData chartData;

    public EAChartValueSelectedListener(EAUsageChart chartView, EAChartData chartData, IEABarSelectionDelegate barSelectionDelegate) {
        this.chartView = chartView;
        this.barSelectionDelegate = barSelectionDelegate;
        this.chartData = chartData;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Rounding maps an entry x of 3.4 to bar 3, which the delegate receives as 2.
        int index = Math.round(e.getX());

        if (EAChartDataUtils.isSelectedHighLightEnabled(chartView, chartData, h)) {

            if (barSelectionDelegate != null) {
                barSelectionDelegate.indexSelected(index - 1);
            }
            // Reselecting the current bar does not re-centre. The index is still stored and
            // logged.
            if (lastSelectedIndex != index && chartView.isDragEnabled()) {

                // Centres on the entry over 800 ms, using right-axis coordinates for y.
                chartView.centerViewToAnimated(e.getX(), e.getY(), YAxis.AxisDependency.RIGHT, 800L);

            }

            lastSelectedIndex = index;

            Log.i("EAChart", index + "");
        }

        // Reset last highlighted
        chartView.setLastHighlighted(null);
    }

    @Override
    public void onNothingSelected() {
        // Only logs; the delegate and lastSelectedIndex are left unchanged.
        Log.i("EAChart", "Nothing selected");
    }
}
