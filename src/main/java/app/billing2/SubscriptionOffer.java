package app.billing2;

/**
 * Subscription-specific offer metadata for a product.
 */
public interface SubscriptionOffer {
  /**
   * Price for the subscription offer.
   */
  Price2 getPrice();

  /**
   * The period comes as a plain string, with no parsed unit.
   */
  String getPeriod();
}
