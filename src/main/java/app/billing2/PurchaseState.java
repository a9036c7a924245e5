/*
 * Names the states of a purchase: active, canceled, or unknown as fallback.
 */
package app.billing2;

public enum PurchaseState {
  ACTIVE,
  CANCELED,
  /**
   * Fallback placeholder.
   */
  UNKNOWN
}
