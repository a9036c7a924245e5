// Stand-in for RevenueCat's lambda forms of its calls (com.revenuecat.purchases), over the
// stand-in Purchases: see Purchases.kt for what it answers.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getCustomerInfoWith(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = getCustomerInfo(fetchPolicy, onError, onSuccess)

fun Purchases.getProductsWith(
    productIds: List<String>,
    type: ProductType,
    onError: (error: PurchasesError) -> Unit = {},
    onGetStoreProducts: (storeProducts: List<StoreProduct>) -> Unit,
) = getProducts(productIds, type, onError, onGetStoreProducts)

/**
 * Unlike RevenueCat's Play purchase flow, this stub answers cancelled unless setPurchase recorded
 * the product.
 */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)
