/*
 * Holds one shared composable lambda that draws a full-size progress overlay while loading and
 * nothing otherwise.
 */
package body.scan.report

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.scaffold.ProgressOverlay

object QuadeVioReportSingletons {
    val reportScreenLambda: @Composable (Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            ProgressOverlay(Modifier.fillMaxSize())
        }
    }
}
