/*
 * Adapts a RevenueCat StoreProduct to the app's PricedProduct interface. Its price is converted to
 * an AndroidPrice once, at construction. Identity rests on product id plus display name only, so
 * equals and hashCode ignore price, title and description.
 */
package app.billing3

import app.billing2.Price2
import app.billing2.PricedProduct
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.googleProduct

class AndroidInAppProductDetails(
    val productDetails: StoreProduct
) : PricedProduct {
    /**
     * Built once here, so every getPrice call returns this same AndroidPrice instance.
     */
    private val price: Price2 = AndroidPrice(productDetails.price)
    override val productId = productDetails.id

    // Falls back to the store title when no Google product details are present
    private val displayName =
        productDetails
            .googleProduct
            ?.productDetails
            ?.name ?: productDetails.title
    private val title = productDetails.title
    private val description = productDetails.description

    override fun getPrice() = price

    fun getDisplayName() =
        displayName

    /**
     * Hashes the same two fields that equals compares, product id then display name, so equal
     * objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + getDisplayName().hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AndroidInAppProductDetails

        if (productId != other.productId) return false
        if (getDisplayName() != other.getDisplayName()) return false

        return true
    }
}
