package app.billing5

import app.billing.BillingContext
import app.billing2.ProductInfo
import app.billing3.PurchaseRepository
import app.billing3.RevCatPurchase
import app.billingcore.ProductDetails

class CheckoutUseCase(
    private val purchaseRepository: PurchaseRepository,
) {
    /**
     * Starts the store's purchase flow and waits for its outcome. A failed or cancelled purchase
     * gives no purchases.
     */
    suspend operator fun invoke(
        item: ProductDetails,
        billingContext: BillingContext,
        productInfo: ProductInfo?,
    ): List<RevCatPurchase> {
        val (_, purchases) = purchaseRepository.purchase(billingContext, item, productInfo).receive()
        return purchases
    }
}
