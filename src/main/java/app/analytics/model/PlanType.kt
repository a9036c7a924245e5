/*
 * Plan kinds with Long codes, which fromValue decodes back.
 */
package app.analytics.model

enum class PlanType(val value: Long) {
    UNDEFINED(0),
    RECOMMENDED(1),
    CUSTOM(2),
    ADAPTED(3);

    companion object {
        /**
         * Scans entries linearly. A code outside 0 to 3, such as -1, returns UNDEFINED.
         */
        fun fromValue(value: Long): PlanType =
            PlanType.entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
