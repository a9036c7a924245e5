package app.billing2;

import java.util.List;

/**
 * Metadata interface for describing a billable product.
 */
public interface ProductInfo {
  /**
   * Returns a raw List, so this interface enforces no element type.
   */
  List getProductIds();

  String getTitle();

  List getTags();
}
