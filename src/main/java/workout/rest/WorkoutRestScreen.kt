/*
 * Shows the rest period between exercises: the rest time in large text, a title, the workout
 * progress chart and a button that asks the view model to add rest time. The UI state is collected
 * from viewModel.mappedState, starting from an empty WorkoutRestUiState, so the first frame draws
 * blank texts and default progress until a value arrives. The screen holds no state of its own,
 * and every label comes from the mapped state.
 */
package workout.rest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ZingButton
import app.workout.ui.WorkoutProgress
import coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun WorkoutRestScreen(
    modifier: Modifier,
    viewModel: WorkoutRestViewModel,
) {
    setLightStatusBar(lightStatusBar = false)
    val state by viewModel.mappedState.collectAsState(initial = WorkoutRestUiState())

    Box(
        modifier =
            modifier
                .background(ThemeAccessor.colors.background)
                .fillMaxSize()
                .padding(Dimensions.size24Dp)
                .systemBarsPadding(),
    ) {
        Column(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.time,
                modifier = Modifier,
                fontSize = 160.sp,
                style = ThemeAccessor.typography.headline,
            )
            Text(
                text = state.title,
                modifier = Modifier,
                style = ThemeAccessor.typography.headline,
            )

            Spacer(modifier = Modifier.height(71.dp))

            WorkoutProgress(
                modifier = Modifier,
                state = state.progress,
            )
        }

        ZingButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
            text = state.btnTitle,
            onClick = { viewModel.addRestTime() },
            colors =
                ButtonDefaults.buttonColors(
                    ThemeAccessor.colors.primary,
                    ThemeAccessor.colors.onPrimary,
                ),
            contentPadding = PaddingValues(Dimensions.size16Dp),
        )
    }
}
