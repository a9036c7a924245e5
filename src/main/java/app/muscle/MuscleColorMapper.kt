/*
 * Maps a load percentage to a color by finding the band that holds it and blending that band's two
 * end colors.
 */
package app.muscle

import android.graphics.Color

class MuscleColorMapper {
    /**
     * Neighbouring bands share their edges, and first() picks the earlier band, so a fraction of
     * exactly 0.4 uses the first band's end color.
     */
    private val ranges = listOf(
        MuscleHighlightRange(0f..0.4f, Color.valueOf(0x3A4DED), Color.valueOf(0x5672F8)),
        MuscleHighlightRange(0.4f..0.8f, Color.valueOf(0x5672F8), Color.valueOf(0xA1B3FE)),
        MuscleHighlightRange(0.8f..Float.MAX_VALUE, Color.valueOf(0xA1B3FE), Color.valueOf(0xEEF5FF)),
    )

    fun colorForPercent(percent: Float): Color {
        val fraction = percent / 100
        // For 60 percent the fraction is 0.6, which falls in the second band: (0.6 - 0.4) / 0.4 =
        // 0.5, halfway between its colors. For 150 percent, (1.5 - 0.8) / 0.2 = 3.5, which
        // lerpColor clamps to the end color. A negative percent matches no band, and first()
        // throws NoSuchElementException.
        return ranges.first { fraction in it.range }.let { (range, startColor, endColor) ->
            // Width of the matched range, with the open-ended upper range capped at 1
            val rangeWidth = (range.endInclusive.coerceAtMost(1f) - range.start)
                .coerceIn(0.01f, 1f)
            val rangeFraction = ((fraction - range.start) / rangeWidth)
            startColor.lerpColor(
                color = endColor,
                fraction = rangeFraction.toDouble()
            )
        }
    }
}
