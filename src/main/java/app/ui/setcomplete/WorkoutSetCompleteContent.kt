/*
 * Draws the page between two sets as one centred column: an optional caption, the title, an
 * optional description, a fixed gap and the workout's progress, all read from SetCompleteUiState.
 * Taps anywhere on the page go to onClick, and the colours and text styles come from
 * ThemeAccessor.
 */
package app.ui.setcomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.workout.ui.WorkoutProgress

/** A tap on the page moves on to "get ready" for the next set. */
@Composable
fun WorkoutSetCompleteContent(
    modifier: Modifier,
    state: SetCompleteUiState,
    onClick: () -> Unit,
) {
    // Background and clickable come before both paddings, so the colour and the tap area fill the
    // whole page, including the 24 dp margin and the system-bar insets, while the content sits
    // inside both.
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .clickable(onClick = onClick)
            .padding(Dimensions.size24Dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty caption or description skips its text entirely, so no blank line takes space;
        // only the title always shows.
        if (state.iconCaption.isNotEmpty()) {
            WorkoutSetCompleteComposables.captionText(state.iconCaption)
        }
        Text(text = state.title, style = ThemeAccessor.typography.headline)
        if (state.description.isNotEmpty()) {
            Text(text = state.description, style = ThemeAccessor.typography.body)
        }
        // The 71 dp gap is a literal value and is not one of the sizes in Dimensions.
        Spacer(modifier = Modifier.height(71.dp))
        WorkoutProgress(state = state.progress)
    }
}
