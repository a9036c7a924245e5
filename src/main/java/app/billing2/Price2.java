package app.billing2;

/**
 * Represents the pricing information for a product or offer.
 */
public interface Price2 {
  String getCurrencyCode();

  /**
   * Raw amount as a long, kept separate from the display string below.
   */
  long getValue();

  String getFormattedPrice();
}
