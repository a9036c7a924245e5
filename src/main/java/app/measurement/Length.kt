/*
 * Holds a height as decimal feet (imperial) or centimetres (metric) and splits it into whole and
 * fractional parts for display. Both imperial parts come from the value rounded to whole inches,
 * and equality and hashing use the exact value and unit.
 */
package app.measurement

import kotlin.math.roundToInt

class Length(
    override val value: Double,
    val unit: Measurement.UnitSystem,
) : Measurement(value, unit) {

    override val fractionalPart: Int
        get() {
            return when (unit) {
                Measurement.UnitSystem.IMPERIAL -> {
                    // The imperial value is decimal feet, so it is rounded to whole inches and the
                    // remainder past whole feet is kept: 5.5 ft gives 66 inches, so 6.
                    (value * 12).roundToInt() % 12
                }

                // Takes the first decimal digit by truncation, so 172.58 cm gives 5.
                Measurement.UnitSystem.METRIC -> {
                    val fractionalCentimeters = (value % 1 * 10).toInt()
                    fractionalCentimeters
                }
            }
        }

    /**
     * Uses the same rounding to whole inches as fractionalPart, so 5.99 ft gives 71.88, rounded to
     * 72 inches, shown as 6′ 0″ rather than 5′ 12″.
     */
    override val wholePart: Int
        get() = if (unit == Measurement.UnitSystem.IMPERIAL) (value * 12).roundToInt() / 12 else value.toInt()

    override fun toShortString(short: Boolean): String = toString()

    constructor(
        feet: Int,
        inches: Int,
        type: Measurement.UnitSystem,
    ) : this(
        value = when (type) {
            // Imperial turns inches into a fraction of a foot, so 5 and 6 give 5.5, while metric
            // joins the numbers as decimal digits, so 170 and 5 give 170.5.
            Measurement.UnitSystem.IMPERIAL -> feet + (inches / 12.0)
            Measurement.UnitSystem.METRIC -> feetInchesToValue(feet, inches)
        },
        unit = type
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Length) return false

        if (value.compareTo(other.value) != 0) return false
        if (unit != other.unit) return false
        return true
    }

    override fun toString(): String {
        return toDisplayString(true)
    }

    override fun toDisplayString(short: Boolean): String = when (unit) {
        Measurement.UnitSystem.IMPERIAL -> "$wholePart′ $fractionalPart″"
        Measurement.UnitSystem.METRIC -> "${value.roundToInt()} cm"
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

}
