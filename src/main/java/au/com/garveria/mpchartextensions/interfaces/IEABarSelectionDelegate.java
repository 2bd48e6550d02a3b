/*
 * Callback for bar selection. EAChartValueSelectedListener passes the rounded entry x minus one.
 */
package au.com.garveria.mpchartextensions.interfaces;

public interface IEABarSelectionDelegate {

    void indexSelected(int index);
}
