/*
 * One band of load fractions and the colors at both ends.
 */
package app.muscle

import android.graphics.Color

data class MuscleHighlightRange(
    val range: ClosedFloatingPointRange<Float>,
    val startColor: Color,
    val endColor: Color,
)
