/*
 * Renders only a progress spinner, centered in a Box sized by the caller's modifier. It hands the
 * purchase-state check to a view model that Hilt supplies by default.
 */
package workout.preview.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.workout.preview.WorkoutWaitingViewModel

@Composable
fun WorkoutWaitingScreen(
    modifier: Modifier = Modifier,
    model: WorkoutWaitingViewModel = hiltViewModel(),
) {

    // The screen holds no state of its own, so any outcome of checkPurchaseState must come from
    // the view model.
    ResumeEffect { model.checkPurchaseState() }

    Box(
        modifier = modifier,
    ) {
        // Modifier.align comes from the Box scope and centers the spinner within it.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
