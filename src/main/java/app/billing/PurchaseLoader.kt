/*
 * Fetches purchases for the product ids listed in ProductOrder and returns them in the order of
 * that same list.
 */
package app.billing

import app.billing2.ProductList
import app.billing3.BillingService

class PurchaseLoader(private val billingManager: BillingService) {

    suspend fun loadPurchases(): List<ProductList> {
        val purchases = billingManager.queryPurchases(ProductOrder.order())
        return purchases.sortedWith(ProductOrderComparator())
    }

    // Sorts by where the product id's part before ':' appears in ProductOrder.
    private class ProductOrderComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            val aIndex = ProductOrder.order().indexOf((a as ProductList).productId.substringBefore(":"))
            val bIndex = ProductOrder.order().indexOf((b as ProductList).productId.substringBefore(":"))
            // An id prefix missing from the list gets index -1 and sorts first; an id with no ':'
            // compares as a whole, and sortedWith keeps ties in query order.
            return compareValues(aIndex, bIndex)
        }
    }
}
