/*
 * Base type for a numeric value tagged with a unit system, which subclasses split into whole and
 * fractional parts and render as text.
 */
package app.measurement

abstract class Measurement(
    private val baseValue: Double,
    private val baseUnit: UnitSystem,
) {

    enum class UnitSystem(val label: String) {
        IMPERIAL("imperial"),
        METRIC("metric");

        companion object {
            /**
             * Unknown labels fall back to METRIC.
             */
            fun fromLabel(value: String): UnitSystem {
                return entries.firstOrNull { it.label == value } ?: METRIC
            }
        }
    }


    abstract fun toDisplayString(short: Boolean): String

    abstract fun toShortString(short: Boolean = true): String

    abstract val fractionalPart: Int
    abstract val value: Double
    abstract val wholePart: Int

}
