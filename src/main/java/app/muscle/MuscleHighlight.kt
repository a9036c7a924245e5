/*
 * Pairs a diagram region id with the color chosen for it.
 */
package app.muscle

import android.graphics.Color

data class MuscleHighlight(
    val id: String,
    val color: Color,
)
