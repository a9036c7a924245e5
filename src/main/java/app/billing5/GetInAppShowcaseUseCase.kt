/*
 * Passes the caller's product ids to the purchase repository with the product type fixed to INAPP,
 * so callers never choose the type.
 */
package app.billing5

import app.billing2.ProductType2
import app.billing3.PurchaseRepository
import app.billingcore.ProductDetails

class GetInAppShowcaseUseCase(
    private val purchaseRepository: PurchaseRepository,
) {
    /**
     * The store's one-time products with these ids.
     */
    suspend operator fun invoke(productIds: List<String>): List<ProductDetails> =
        purchaseRepository.fetchShowcase(ProductType2.INAPP, productIds)
}
