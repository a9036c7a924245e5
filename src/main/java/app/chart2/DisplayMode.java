/*
 * Two chart display modes, each carrying a fixed text label returned by getLabel.
 */
package app.chart2;

public enum DisplayMode {
    AMPLITUDE("Amplitude"),
    PALTA("Palta")

    ;
    private final String label;

    DisplayMode(String label) {
        this.label = label;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public final String getLabel() {
        return label;
    }
}
