/*
 * Wraps the foundation clickable in a composed modifier so each element gets its own remembered
 * interaction source and either the ambient indication or none.
 */
package coach.zing.core.compose.utils

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable that does nothing when disabled and can leave out the indication.
 */
internal fun Modifier.clickable(
    enabled: Boolean = true,
    showIndication: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // Returning a bare Modifier drops the clickable entirely, so a disabled element gets no click
    // handling and no indication.
    if (!enabled) return@composed Modifier

    val indication: Indication? = if (showIndication) LocalIndication.current else null
    // Remembered so pressed state survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClick,
    )
}
