/*
 * Two streak activity views plus UNDEFINED, each with a Long code.
 */
package app.analytics.model

enum class StreakActivityView(val value: Long) {
    UNDEFINED(0),
    STREAKS_ACTIVITY_METER(1),
    STREAKS_ACTIVITY_CHART(2);

    companion object {
        /**
         * Codes other than 1 or 2 decode to UNDEFINED, and so does 0, since UNDEFINED owns it.
         */
        fun fromValue(value: Long): StreakActivityView =
            StreakActivityView.entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
