/*
 * Four chart types: HOURLY, DAILY, MONTHLY and BILLCYCLE. No fields or behaviour.
 */
package au.com.garveria.mpchartextensions.models;

public enum EAChartType {
    HOURLY,
    DAILY,
    MONTHLY,
    BILLCYCLE
}
