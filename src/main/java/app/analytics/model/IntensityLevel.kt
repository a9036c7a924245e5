/*
 * Intensity levels with Long codes, which fromValue decodes back.
 */
package app.analytics.model

enum class IntensityLevel(val value: Long) {
    UNDEFINED(0),
    HIGH(1),
    MEDIUM(2),
    LOW(3);

    companion object {
        /**
         * Unknown codes, such as 7, fall back to UNDEFINED instead of null.
         */
        fun fromValue(value: Long): IntensityLevel =
            entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
