/*
 * Provides shared composable lambdas for the set complete screen. One draws a caption in the
 * theme's caption typography. The other is a preview that draws WorkoutSetCompleteContent over the
 * full size with fixed sample values.
 */
package app.ui.setcomplete

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor
import app.workout.progress.WorkoutProgressUiState
import kotlin.collections.listOf

object WorkoutSetCompleteComposables {

    // Caption text shown on the set complete screen.
    val captionText: @Composable (String) -> Unit = {
        Text(it, style = ThemeAccessor.typography.caption)
    }

    /**
     * The sample state is unpaused, has a get-ready caption, and has one progress part of weight 1
     * that is current and filled once.
     */
    val setCompletePreview: @Composable () -> Unit = {

        WorkoutSetCompleteContent(
            Modifier.fillMaxSize(),
            SetCompleteUiState(
                iconRes = 0,
                startFrame = 0,
                iconCaption = "Get ready for",
                title = "Push ups",
                progress = WorkoutProgressUiState(
                    listOf(
                        WorkoutProgressUiState.ProgressPart(
                            weight = 1f,
                            fillCount = 1,
                            isCurrent = true,
                            count = 1,
                        )
                    )
                ),
                isPaused = false,
                description = "description"
            ),
            {},
        )
    }
}
