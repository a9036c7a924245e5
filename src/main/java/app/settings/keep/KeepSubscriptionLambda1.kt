/*
 * Composable lambda that draws KeepSubscriptionScreen filling all available space, taking no
 * parameters of its own.
 */
package app.settings.keep

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val KeepSubscriptionLambda1: @Composable () -> Unit = {
    KeepSubscriptionScreen(Modifier.fillMaxSize())
}
