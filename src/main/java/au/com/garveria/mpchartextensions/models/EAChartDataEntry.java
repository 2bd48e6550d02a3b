package au.com.garveria.mpchartextensions.models;

/**
 * One value of a series, with its axis label; only enabled entries are reported when selected.
 */
public class EAChartDataEntry {

    private final float value;
    private final String label;
    private final boolean enabled;

    /**
     * Immutable: value, label and enabled are fixed at construction, so changing any of them takes
     * a new entry.
     */
    public EAChartDataEntry(float value, String label, boolean enabled) {
        this.value = value;
        this.label = label;
        this.enabled = enabled;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
