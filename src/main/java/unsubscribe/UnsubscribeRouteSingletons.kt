/*
 * Holds one content lambda, built once, that every UnsubscribeRoute reuses.
 */
package unsubscribe

import androidx.compose.runtime.Composable

internal object UnsubscribeRouteSingletons {
    val routeContent: @Composable () -> Unit = { RouteLambda1.content() }
}
