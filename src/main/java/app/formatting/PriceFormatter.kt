package app.formatting

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats a price given as a decimal string and an ISO 4217 currency code in the device's locale,
 * e.g. "9.99" and "USD" give "$9.99" in the US.
 */
object PriceFormatter {
    fun formatPrice(amount: String, currencyCode: String): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(currencyCode)
        return format.format(BigDecimal(amount))
    }
}
