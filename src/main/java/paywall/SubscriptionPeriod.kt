/*
 * Maps ISO 8601 duration codes to known billing periods.
 */
package paywall

enum class SubscriptionPeriod(val period: String) {

    MONTHLY("P1M"),
    THREE_MONTHS("P3M"),
    YEARLY("P1Y"),
    UNKNOWN("");


    companion object {
        /**
         * Matches the code exactly and case-sensitively, so "P6M" or "p1m" falls back to UNKNOWN.
         */
        fun fromCode(value: String): SubscriptionPeriod =
            values().firstOrNull { it.period == value } ?: UNKNOWN
    }
}
