package ui.scaffold

import androidx.compose.runtime.Composable

object ToolbarComposables {
    /**
     * Both icon slots draw nothing when invoked.
     */
    val injuriesIconComposable: @Composable b0.b_2.() -> Unit = {}
    val assessmentIconComposable: @Composable b0.b_2.() -> Unit = {}
}
