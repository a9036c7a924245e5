/*
 * Per-side Dp insets that default to zero, with shortcuts for uniform padding and for
 * horizontal-only padding.
 */
package spotlight

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class RectPadding(
    val left: Dp = 0.dp,
    val right: Dp = 0.dp,
    val top: Dp = 0.dp,
    val bottom: Dp = 0.dp
) {

    companion object {
        fun all(value: Dp): RectPadding {
            return RectPadding(
                value,
                value,
                value,
                value
            )
        }

        /**
         * Top and bottom stay at their zero defaults.
         */
        fun horizontal(value: Dp): RectPadding {
            return RectPadding(
                left = value,
                right = value
            )
        }
    }
}
