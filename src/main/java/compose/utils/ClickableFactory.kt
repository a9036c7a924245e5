package compose.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The factory a composed click modifier is built from: clickable while [enabled], with the theme's
 * ripple when [showIndication] and without any indication otherwise.
 */
fun ClickableFactory(
    enabled: Boolean,
    showIndication: Boolean,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    if (showIndication) {
        clickable(enabled = enabled, onClick = onClick)
    } else {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
