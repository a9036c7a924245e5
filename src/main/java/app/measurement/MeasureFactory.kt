/*
 * Builds Length and Weight values, with metric as the default unit system, and holds rounding
 * helpers. The MeasureFactory object forwards each call to the top-level function of the same
 * name.
 */
package app.measurement

import kotlin.math.roundToInt

fun feetInchesToValue(feet: Int, inches: Int): Double = parseDecimalPair(feet, inches)

// Joins the two numbers as the integer and fractional digits of one decimal, e.g. 5 and 11 give 5.11
private fun parseDecimalPair(whole: Int, part: Int) = "$whole.$part".toDouble()



/**
 * Truncates first, then rounds the whole number to a multiple of five with halves going up: 152.9
 * becomes 152 and then 150, and 153 gives 155.
 */
fun roundToNearestFive(value: Double): Int {
    val intValue = value.toInt()
    return ((intValue + 2) / 5) * 5
}

/**
 * Doubling, rounding and halving snaps the value to the nearest 0.5: 2.3 gives 2.5, and 2.2 gives
 * 2.0.
 */
fun roundToNearestHalf(value: Double) =
    (value * 2).roundToInt() / 2.0


fun createLength(
    value: Double,
    type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
) = Length(value, type)

fun createWeight(
    value: Double,
    type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
) = Weight(value, type)

fun createWeightFromFloat(
    value: Float,
    type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
) = Weight(value.toDouble(), type)

/**
 * The factories above, reached through one name.
 */
object MeasureFactory {
    fun createLength(
        value: Double,
        type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
    ) = app.measurement.createLength(value, type)

    fun createWeight(
        value: Double,
        type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
    ) = app.measurement.createWeight(value, type)

    fun createWeightFromFloat(
        value: Float,
        type: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
    ) = app.measurement.createWeightFromFloat(value, type)
}
