package app.billing2;

import java.util.List;

/**
 * Product details that group several products.
 */
public interface ProductList extends app.billingcore.ProductDetails {
  List<ProductInfo> getProducts();
}
