/*
 * Shows a fading end-of-workout sheet whose three buttons and dismiss gestures all report through
 * one callback as WorkoutFinishClickEvent values. The caller owns visibility: the dialog never
 * hides itself, so the callback must set visible to false for the sheet to fade out.
 */
package workout.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton

/**
 * Bottom sheet with three choices. End reports Finish(true), Continue reports Confirm and End
 * without saving Finish(false). Back press and taps on the surrounding area report
 * Dismiss. The modifier sizes the outer Box, and the sheet sits at that Box's bottom edge.
 */
@Composable
fun WorkoutEndDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onOptionSelected: (WorkoutFinishClickEvent) -> Unit
) {
    // Content enters and leaves with a plain fade, with no slide from the bottom edge.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Enabled follows visible, so after visible turns false, back presses during the fade-out
        // are no longer intercepted and reach the next handler.
        BackHandler(enabled = visible) { onOptionSelected(WorkoutFinishClickEvent.Dismiss) }

        // Any tap inside the Box but outside the sheet dismisses. A null indication suppresses the
        // ripple, and remember keeps one interaction source across recompositions.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onOptionSelected(WorkoutFinishClickEvent.Dismiss) }
        ) {
            // The empty clickable consumes taps on the sheet itself, so they do not reach the
            // outer Box and dismiss. background comes before padding, so the rounded fill also
            // covers the 24 dp, 40 dp and navigation bar insets.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                    .background(
                        ThemeAccessor.colors.background,
                        RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                    )
                    .padding(horizontal = 24.dp, vertical = 40.dp)
                    .navigationBarsPadding()
            ) {
                // Title and message come from string resources, separated by 16 dp, with 24 dp
                // before the buttons.
                Text(
                    text = stringResource(R.string.workout_end_title),
                    style = ThemeAccessor.typography.title,
                )

                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.workout_end_message),
                    style = ThemeAccessor.typography.body,
                )

                Spacer(Modifier.height(24.dp))

                // A 100 dp corner radius is larger than half of any normal button height, so the
                // ends render fully rounded.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.workout_end_positive),
                    onClick = { onOptionSelected(WorkoutFinishClickEvent.Finish(true)) },
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonColorDefaults.darkButtonColors,
                )

                Spacer(Modifier.height(8.dp))

                // Reports Confirm rather than a Finish value, with 8 dp spacing above it, like the
                // third button.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.workout_end_negative),
                    onClick = { onOptionSelected(WorkoutFinishClickEvent.Confirm) },
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonColorDefaults.darkButtonColors,
                )

                Spacer(Modifier.height(8.dp))

                // The only button with lightButtonColors, which sets it apart from the two dark
                // ones; it reports Finish with false.
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.workout_end_neutral),
                    onClick = { onOptionSelected(WorkoutFinishClickEvent.Finish(false)) },
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonColorDefaults.lightButtonColors,
                )
            }
        }
    }
}
