/*
 * Provides three stored composable lambdas that render ElmeVo content with fixed sample data: a
 * full-screen details view, a single item on the theme background color, and a loading overlay
 * switched by a Boolean parameter. The sample state is built inline from ElmeVoDetailsUiState, so
 * none of these lambdas needs a state holder or data source to draw.
 */
package analytics.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.muscle.recovery.ElmeVoDetailsUiState
import app.theme.ThemeAccessor
import kotlinx.collections.immutable.toImmutableList
import ui.scaffold.ProgressOverlay
import workout.ui2.IconRes

object ElmeVoComposables {
    val `elmeVoLambda-1$1` = composableLambdaInstance(2039323800, false) @Composable {
        ElmeVoDetailsContent(
            Modifier.fillMaxSize(), ElmeVoDetailsUiState(
                title = "Muscle Recovery",
                description = "Zing uses your data to personalize muscle focus and difficulty of future workouts. " +
                        "It\u2019s best to work out if muscles are at least 70% recovered.",
                items = List(10) {
                    // All ten entries are identical, including the id "sample", so the list
                    // repeats one chest row. The trailing positional argument is true here and
                    // false in the single-item sample below.
                    ElmeVoDetailsUiState.Item(
                        id = "sample",
                        muscleImage = IconRes.chest,
                        title = "Chest",
                        percent = "90%",
                        sliderValue = 0.5f,
                        color = 13753599,
                        true
                    )
                }.toImmutableList()
            )
        )
    }

    val `elmeVoLambda-2$1` = composableLambdaInstance(1194518932, false) @Composable {
        ElmeVoItem(
            Modifier.fillMaxWidth().background(ThemeAccessor.colors.background),
            item = ElmeVoDetailsUiState.Item(
                id = "sample",
                muscleImage = IconRes.chest,
                title = "Chest",
                percent = "90%",
                sliderValue = 0.5f,
                color = 13753599,
                false
            )
        )
    }

    /**
     * Emits nothing when isLoading is false. When it is true, ProgressOverlay covers the full
     * available size.
     */
    val `elmeVoLambda-3$1` = composableLambdaInstance(1701097306, false) @Composable { isLoading: Boolean ->
        if (isLoading) ProgressOverlay(Modifier.fillMaxSize())
    }
}
