/*
 * Callback that receives log output as one string.
 */
package au.com.garveria.mpchartextensions.interfaces;

public interface EAChartLoggingDelegate {

    void logCallback(String logString);
}
