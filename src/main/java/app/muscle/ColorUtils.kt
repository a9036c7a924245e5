/*
 * Blends one Android Color toward another by turning both into hue, saturation and value and
 * mixing each channel linearly.
 */
package app.muscle

import android.graphics.Color

// Interpolates between two colors in HSV space
fun Color.lerpColor(
    color: Color,
    fraction: Double,
): Color {
    // Clamping keeps both weights within 0 and 1, so a fraction of 1.7 gives exactly the target
    // color.
    val fraction = fraction.coerceIn(0.0, 1.0).toFloat()
    val inverseAlpha = (1f - fraction)

    val startHsv = FloatArray(3)
    val endHsv = FloatArray(3)

    Color.colorToHSV(toArgb(), startHsv)
    Color.colorToHSV(color.toArgb(), endHsv)

    val h = startHsv[0] * inverseAlpha + endHsv[0] * fraction
    val s = startHsv[1] * inverseAlpha + endHsv[1] * fraction
    val v = startHsv[2] * inverseAlpha + endHsv[2] * fraction

    // HSVToColor returns an opaque color, so neither input's alpha carries over.
    val lerpedColor = Color.valueOf(Color.HSVToColor(floatArrayOf(h, s, v)))
    return lerpedColor
}
