/*
 * Holds a shared composable RowScope lambda that renders nothing.
 */
package app.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SignUpComposables {
    val composableLambda: @Composable RowScope.() -> Unit =
        {}
}
