/*
 * Draws a row of rounded pills, one per item, and marks the selected index with a wider, fully
 * opaque pill whose width change is animated.
 */
package ui.scaffold

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ZingIndicatorBar(
    modifier: Modifier = Modifier,
    color: Color = ThemeAccessor.colors.indicatorColor,
    selected: Int,
    count: Int,
) {
    // Both the gap between pills and the width of an unselected pill; e.g. count 3 and selected 1
    // give widths 8, 44, 8 plus two 8 dp gaps, 76 dp in all.
    val itemSpacing = 8f
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
    ) {
        // A count of zero or less draws nothing; a selected value outside 0 until count leaves
        // every pill faded.
        repeat(count) {
            val isSelected = selected == it
            val animatedColor = if (isSelected) {
                color
            } else {
                // Only the width animates; the colour changes at once.
                color.copy(alpha = 0.4f)
            }
            // The selected indicator is stretched to a wider pill.
            Spacer(
                modifier = Modifier
                    .background(
                        color = animatedColor,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .animateContentSize()
                    .height(4.dp)
                    .width(if (isSelected) 44.dp else itemSpacing.dp),
            )
        }
    }
}
