/*
 * Holds one shared composable lambda that renders SyncWorkoutsScreen.
 */
package sync.ui

import androidx.compose.runtime.Composable
import q6.SyncWorkoutsScreen

object SyncWorkoutsRouteSingletons {
    val routeLambda: @Composable () -> Unit = {
        SyncWorkoutsScreen()
    }
}
