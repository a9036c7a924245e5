/*
 * Immutable Price2 holding a currency code, a display string and a numeric amount; the secondary
 * constructor copies them from a RevenueCat Price.
 */
package app.billing3

import app.billing2.Price2

data class AndroidPrice(
    private val currency: String,
    private val formatted: String,
    private val value: Long
) : Price2 {
    override fun getCurrencyCode() =
        currency

    override fun getFormattedPrice() =
        formatted

    override fun getValue() =
        value

    /**
     * The amount is kept in micros, e.g. a price of 1.99 is stored as 1990000.
     */
    constructor(price: com.revenuecat.purchases.models.Price) :
            this(price.currencyCode, price.formatted, price.amountMicros)
}
