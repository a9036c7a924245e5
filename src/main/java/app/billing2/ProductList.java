package app.billing2;

import java.util.List;

/**
 * Product details that group several products, returned as a raw List.
 */
public interface ProductList extends app.billingcore.ProductDetails {
  List getProducts();
}
