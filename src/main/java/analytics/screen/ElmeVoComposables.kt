/*
 * Wraps ElmeVoDetailsScreen in a stored composable lambda so it can be passed as a value.
 */
package analytics.screen

import analytics.composables.ElmeVoDetailsScreen
import androidx.compose.runtime.Composable

val elmeVoDetailLambda: @Composable () -> Unit = { ElmeVoDetailsScreen() }
