/*
 * Wraps a subscription StoreProduct as a ProductList, building one AndroidOffer per subscription
 * option at construction. Each offer carries its pricing phases converted to AndroidPricingPhase.
 * A product with no subscription options yields an empty offer list, not null. Equality compares
 * the offer lists, the product id and the display name.
 */
package app.billing3

import app.billing2.ProductList
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.googleProduct

class AndroidSubscriptionDetail(
    val productDetails: StoreProduct
) : ProductList {
    private val offers =
        productDetails.subscriptionOptions?.map { offer ->
            AndroidOffer(
                offer.id,
                offer.pricingPhases.map(::AndroidPricingPhase),
                offer.tags
            )
        } ?: emptyList()

    override fun getProducts() =
        offers

    override val productId = productDetails.id

    // Falls back to the store title when no Google product details are present
    private val displayName =
        productDetails
            .googleProduct
            ?.productDetails
            ?.name ?: productDetails.title

    fun getDisplayName() =
        displayName

    private val title = productDetails.title
    private val description = productDetails.description

    override fun hashCode(): Int {
        // Hashes the offers only by their joined titles, e.g. tokens a and b give "a, b". This is
        // coarser than equals but consistent with it, since equal offer lists have equal titles.
        var result = getProducts().joinToString { it.getTitle() }.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + getDisplayName().hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AndroidSubscriptionDetail

        // List equality compares element by element using AndroidOffer's data-class equality, so
        // offer order matters.
        if (getProducts() != other.getProducts()) return false
        if (productId != other.productId) return false
        if (getDisplayName() != other.getDisplayName()) return false

        return true
    }
}
