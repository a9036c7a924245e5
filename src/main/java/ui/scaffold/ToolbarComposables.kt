/*
 * Provides two toolbar row slots whose composable lambdas draw nothing when invoked.
 */
package ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ToolbarComposables {
    val injuriesIconComposable: @Composable RowScope.() -> Unit = {}
    val assessmentIconComposable: @Composable RowScope.() -> Unit = {}
}
