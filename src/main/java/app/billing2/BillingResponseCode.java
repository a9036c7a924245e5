/*
 * Lists the outcomes a billing call can report, OK and USER_CANCELED among them, with UNKNOWN as
 * the catch-all fallback.
 */
package app.billing2;

/**
 * Billing response codes.
 */
public enum BillingResponseCode {
  SERVICE_TIMEOUT,
  FEATURE_NOT_SUPPORTED,
  SERVICE_DISCONNECTED,
  OK,
  USER_CANCELED,
  SERVICE_UNAVAILABLE,
  BILLING_UNAVAILABLE,
  ITEM_UNAVAILABLE,
  DEVELOPER_ERROR,
  ERROR,
  ITEM_ALREADY_OWNED,
  ITEM_NOT_OWNED,
  UNKNOWN
}
