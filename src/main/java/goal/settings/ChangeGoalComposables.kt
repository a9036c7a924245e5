/*
 * Provides a composable lambda that shows the goal-change screen at full size, with its
 * ChangeGoalViewModel obtained through Hilt's hiltViewModel.
 */
package goal.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.goal.ChangeGoalViewModel

object ChangeGoalComposables {
    val routeContent: @Composable () -> Unit = {
        ChangeGoalScreen(
            modifier = Modifier.fillMaxSize(),
            viewModel = hiltViewModel<ChangeGoalViewModel>(),
        )
    }
}
