/*
 * Holds a weight in kilograms or pounds and formats it as text with a unit suffix. Metric values
 * show up to one decimal. Imperial values are rounded either to a multiple of five or to one
 * decimal. Equality and hashing use the exact value and unit.
 */
package app.measurement

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

class Weight(override val value: Double, val unit: Measurement.UnitSystem) :
    Measurement(value, unit) {

    /**
     * English symbols make the separator a dot whatever the device locale, and the pattern drops a
     * zero fraction: 72.0 gives 72, and 72.36 gives 72.4.
     */
    private fun formatDecimal(amount: Double): String {
        val formatter = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH))
        return formatter.format(amount)
    }

    /**
     * Rounds the first decimal, so 72.36 gives 4.
     */
    override val fractionalPart: Int
        get() = (value % 1 * 10).roundToInt()
    override val wholePart: Int
        get() = value.toInt()

    /**
     * Joins the two numbers as decimal digits, so 72 and 5 give 72.5.
     */
    constructor(
        whole: Int,
        part: Int,
        type: Measurement.UnitSystem,
    ) : this(
        value = feetInchesToValue(whole, part),
        unit = type,
    )

    override fun toShortString(short: Boolean): String {
        if (unit == Measurement.UnitSystem.METRIC) {
            return formatDecimal(value)
        } else {
            // The short form turns 154.3 lb into 155, while the long form rounds half up to one
            // decimal, giving 154.3.
            if (short) {
                return roundToNearestFive(value).toString()
            } else {
                return BigDecimal(value.toString()).setScale(
                    1,
                    RoundingMode.HALF_UP
                ).toDouble().toString()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weight) return false

        if (value.compareTo(other.value) != 0) return false
        if (unit != other.unit) return false

        return true
    }

    override fun toString(): String = toDisplayString(true)

    override fun toDisplayString(short: Boolean): String =
        "${toShortString(short)} ${
            when (unit) {
                Measurement.UnitSystem.IMPERIAL -> "lb"
                Measurement.UnitSystem.METRIC -> "kg"
            }
        }"

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }
}
