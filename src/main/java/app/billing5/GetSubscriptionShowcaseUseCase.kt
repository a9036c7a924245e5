package app.billing5

import app.billing2.ProductList
import app.billing2.ProductType2
import app.billing3.PurchaseRepository

class GetSubscriptionShowcaseUseCase(
    private val purchaseRepository: PurchaseRepository,
) {
    /**
     * The store's subscription products with these ids, each with its offers.
     */
    suspend operator fun invoke(productIds: List<String>): List<ProductList> =
        purchaseRepository.fetchShowcase(ProductType2.SUBS, productIds).filterIsInstance<ProductList>()
}
