/*
 * Four void callbacks with no arguments, for an implementer to supply.
 */
package app.callbacks;

public interface ActionCallbacks {
  void onDismiss();

  void onRetry();

  void onStart();

  void onStop();
}
