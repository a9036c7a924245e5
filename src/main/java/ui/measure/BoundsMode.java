/*
 * Two-valued switch, NONE or BOUNDS, for the measure package.
 */
package ui.measure;

public enum BoundsMode {
    NONE,
    BOUNDS
}
