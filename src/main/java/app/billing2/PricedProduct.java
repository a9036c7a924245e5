package app.billing2;

/**
 * A product that has a price.
 */
public interface PricedProduct extends app.billingcore.ProductDetails {
  /**
   * Adds a price to the inherited billingcore product details.
   */
  Price2 getPrice();
}
