package app.billing2;

import java.util.List;

/**
 * Metadata interface for describing a billable product.
 */
public interface ProductInfo {
  List<SubscriptionOffer> getProductIds();

  String getTitle();

  List<String> getTags();
}
