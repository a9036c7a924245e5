/*
 * Describes one spotlight: its queue name, optional texts and badge, card alignment, cutout
 * padding, and corner radius.
 */
package spotlight

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SpotlightUIState(
    val name: String,
    val title: String? = null,
    val description: String? = null,
    val action: String? = null,
    val hasNewBadge: Boolean = false,
    val alignment: SpotlightAlignment,
    val rectPadding: RectPadding? = null,
    val radius: Dp = 24.dp,
    val hasTail: Boolean = true
)
