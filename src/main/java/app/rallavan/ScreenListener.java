/*
 * A callback pair: onDismiss takes nothing, and onResult receives a String.
 */
package app.rallavan;

public interface ScreenListener {
    void onDismiss();
    void onResult(String result);
}
