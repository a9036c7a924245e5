/*
 * Exposes the keep-subscription screen content as a composable lambda that the route's content
 * getter returns.
 */
package app.settings.keep

import androidx.compose.runtime.Composable

internal object KeepSubscriptionComposables {
    val contentLambda: @Composable () -> Unit = KeepSubscriptionLambda1
}
