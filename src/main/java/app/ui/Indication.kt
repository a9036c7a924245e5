package app.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/**
 * CompositionLocal holding the [Indication] to use; defaults to [DefaultDebugIndication].
 */
val LocalIndication: ProvidableCompositionLocal<Indication> =
    staticCompositionLocalOf<Indication> { DefaultDebugIndication }

/**
 * Draws the visual effects of [indication] for the interactions of [interactionSource];
 * [NoIndication] is used when [indication] is null.
 */
fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
) = composed(if (isDebugInspectorInfoEnabled) {
    debugInspectorInfo {
        // Reports the indication properties to the inspector.
        name = "indication"
        properties["indication"] = indication
        properties["interactionSource"] = interactionSource
    }
} else {
    // This branch is taken when debug inspector info is disabled.
    NoInspectorInfo
}) {

    // Null becomes NoIndication, so there is always an instance to remember and draw.
    val enabled = if (indication == null) NoIndication else indication
    // The instance is tied to this interaction source.
    val instance = enabled.rememberUpdatedInstance(interactionSource)
    // Keyed on the instance, so a new modifier is created only when the instance changes.
    remember(instance) { IndicationModifier(instance) }
}
