/*
 * Holds fixed composable lambdas. One renders WorkoutResultsContent over its whole parent with a
 * hard-coded sample state for previews. The other is a plain 84.dp vertical gap to use as a lazy
 * list item. Because they are vals in an object, each property returns the same lambda instance on
 * every access.
 */
package app.workout.exercise

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.progress.MusclesLoadUiState
import app.workout.progress.WorkoutProgressUiState
import app.workout.results.WorkoutResultsUiState
import kotlinx.collections.immutable.immutableListOf

internal object WorkoutResultsSingletons {
    val previewLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The sample has a header with a close button, a progress bar of a single part with
            // weight 1f and count 1, the default muscle load state and no sets. Both callbacks do
            // nothing, so taps have no effect.
            WorkoutResultsContent(
                modifier = Modifier.fillMaxSize(),
                state = WorkoutResultsUiState(
                    header = WorkoutResultsUiState.HeaderUiState(
                        title = "Full body",
                        time = "00:51",
                        leftBlock = WorkoutResultsUiState.HeaderBlockUiState(
                            title = "3360",
                            caption = "Weight lifter, kg",
                        ),
                        rightBlock = WorkoutResultsUiState.HeaderBlockUiState(
                            title = "4",
                            caption = "Calories",
                        ),
                        hasCloseButton = true,
                    ),
                    progress = WorkoutProgressUiState(
                        parts = listOf(
                            WorkoutProgressUiState.ProgressPart(
                                weight = 1f,
                                count = 1,
                            ),
                        ),
                    ),
                    muscles = MusclesLoadUiState(),
                    sets = immutableListOf(),
                ),
                onCloseClicked = { },
                onCompleteClicked = { },
            )
        }
    }

    /**
     * The receiver is LazyItemScope, so this lambda can be passed directly as the content of a
     * lazy list item.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(84.dp))
    }
}
