package app.billing5

import app.billing3.PurchaseRepository

class RestoreNativePurchasesUseCase(
    private val purchaseRepository: PurchaseRepository,
) {
    /**
     * Restores the store account's purchases; a failure throws.
     */
    suspend operator fun invoke(): Boolean = purchaseRepository.restorePurchases()
}
