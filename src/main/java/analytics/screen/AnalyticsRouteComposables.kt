/*
 * Wraps AnalyticsScreen in a stored composable lambda so it can be passed as a value.
 */
package analytics.screen

import analytics.composables.AnalyticsScreen
import androidx.compose.runtime.Composable

val analyticsRouteLambda: @Composable () -> Unit = { AnalyticsScreen() }
