package rounding

import kotlin.math.roundToInt

/**
 * Rounds a measured value to the whole number shown to the user (half away from zero: 2.5 gives 3).
 */
object Rounder {
    fun round(value: Float): Int = value.roundToInt()
}
