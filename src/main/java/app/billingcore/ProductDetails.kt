package app.billingcore

/**
 * A store product as the billing layer hands it on: an in-app product (PricedProduct) or a
 * subscription with its offers (ProductList).
 */
interface ProductDetails {
    val productId: String
}
