/*
 * Holds one subscription option's token, pricing phases and tags behind ProductInfo; as a data
 * class it compares by all three.
 */
package app.billing3

import app.billing2.ProductInfo
import app.billing2.SubscriptionOffer

data class AndroidOffer(
    private val token: String,
    private val phases: List<SubscriptionOffer>,
    private val tags: List<String>
) : ProductInfo {
    override fun getProductIds() =
        phases

    override fun getTitle() =
        token

    override fun getTags() =
        tags
}
