/*
 * Shows the live exercise card, with a background image under a centred column of a large count, a
 * status label, a divider, a title and a time. The label switches between running and stopped
 * strings based on stats.isRunningBar. When noReps.enabled is true, the title becomes a fixed
 * string and the time comes from noReps instead of stats, so one layout serves both modes. info is
 * read only for the title in the normal mode.
 */
package fitnesstest.exercise.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.res.ids.SharedDrawableIds
import app.res.ids2.StringIds
import ui.scaffold.ReportOverlayEffect
import fitness.state.ExerciseInfoUiState
import fitness.state.ExerciseNoRepsUiState
import fitness.state.ExerciseStatsUiState

@Composable
fun ExerciseDetails(
    modifier: Modifier = Modifier,
    stats: ExerciseStatsUiState,
    info: ExerciseInfoUiState,
    noReps: ExerciseNoRepsUiState
) {

    // Box stacks its children in order, so the image is drawn first and the text column sits on
    // top of it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.surface)
    ) {
        Image(
            painter = painterResource(id = SharedDrawableIds.exerciseDetailsBackground),
            contentDescription = null
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both texts align by baseline, so the small label sits on the same line as the bottom
            // of the 120sp number instead of at its top.
            Row {

                Text(
                    text = stats.count.toString(),
                    modifier = Modifier.alignByBaseline(),
                    fontSize = 120.sp,
                    style = ThemeAccessor.typography.displayH0
                )

                Text(
                    text = stringResource(
                        id = if (stats.isRunningBar)
                            StringIds.countLabelRunning
                        else
                            StringIds.countLabelStopped
                    ),
                    modifier = Modifier.alignByBaseline(),
                    color = ThemeAccessor.colors.onSurfaceVariant,
                    style = ThemeAccessor.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The divider is inset 24dp on each side, so it is narrower than the card.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp), thickness = 1.dp,
                color = ThemeAccessor.colors.outline
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The no-reps flag takes priority here and in the time text below, and both must read
            // the same flag to stay in step.
            Text(
                text = if (noReps.enabled)
                    stringResource(id = StringIds.noRepsTitle)
                else
                    info.exerciseTitle,
                style = ThemeAccessor.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The explicit 60sp size and 76sp line height replace those values from titleMedium,
            // while its other attributes still apply.
            Text(
                text = if(noReps.enabled)
                    noReps.time
                else
                    stats.time,
                fontSize = 60.sp,
                lineHeight = 76.sp,
                style = ThemeAccessor.typography.titleMedium
            )

            ReportOverlayEffect()
        }
    }
}
