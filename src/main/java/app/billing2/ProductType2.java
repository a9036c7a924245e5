package app.billing2;

/**
 * Represents the type of product.
 */
public enum ProductType2 {
  /**
   * Only two kinds exist; any switch on this enum must handle both.
   */
  INAPP,
  SUBS
}
