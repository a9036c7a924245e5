/*
 * Draws the home activity streak card from one immutable state: a title row, the subtitle, a day
 * strip, a progress bar, a caption coloured by completion and an optional connect button.
 * ActivityStreakContent collects the view model's state and passes each new value down, so the
 * card holds no state of its own. Clicks travel back up as view model method references. The
 * connect button reports through onConnectHealthClick, and the whole card reports through
 * onStreaksCardClicked.
 */
package streakcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeAccessor
import app.theme.ZingButton
import app.resources.DrawableIds
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.home.ui.streaks.ActivityStreakViewModel
import home.callbacks.StringIds
import streaks.HealthActivityDays
import streaks.StreakProgress

/**
 * Home screen card showing the activity streak, progress and health connection state.
 */
@Composable
fun ActivityStreakCard(
    modifier: Modifier = Modifier,
    state: ActivityStreakCardUiState,
    onConnectHealthClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(StringIds.activityStreakTitle),
                style = ThemeAccessor.typography.titleMedium,
            )
            // The weighted spacer takes up all free width in the row, which pushes the streak icon
            // to the far end whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(DrawableIds.streakIcon),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(text = state.subtitle, style = ThemeAccessor.typography.bodyMedium)

        Spacer(modifier = Modifier.height(8.dp))
        // The strip is told only how many days the streak covers.
        HealthActivityDays(
            modifier = Modifier.fillMaxWidth(),
            numberOfDays = state.streak,
        )

        Spacer(modifier = Modifier.height(22.dp))
        // Score is drawn against two bounds. With the defaults of 150 and 450, a score of 200 has
        // passed the goal but is still short of the maximum.
        StreakProgress(
            modifier = Modifier,
            label = state.progressCaption,
            progress = state.score,
            goal = state.minProgressValue,
            maxProgress = state.maxProgressValue,
        )

        Spacer(modifier = Modifier.height(22.dp))
        Text(
            text = state.captionTitle,
            color = if (state.isProgressComplete) {
                ThemeAccessor.colors.success
            } else {
                ThemeAccessor.colors.textSecondary
            },
            style = ThemeAccessor.typographyOutfit.headlineSmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = state.captionDescription,
            style = ThemeAccessor.typography.bodyMedium,
        )

        // The mapper sets this flag only when health is not connected and the caller asked for the
        // button.
        if (state.isConnectHealthVisible) {
            Spacer(modifier = Modifier.height(24.dp))
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Connect Health",
                onClick = onConnectHealthClick,
            )
        }
    }
}

/**
 * Binds [ActivityStreakViewModel] state and events to [ActivityStreakCard].
 */
@Composable
fun ActivityStreakContent(
    modifier: Modifier = Modifier,
    model: ActivityStreakViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the card with the fresh state.
    val state by model.uiState.collectAsState()
    // Passes the view model's resume handler to ResumeEffect.
    ResumeEffect(model::onScreenResumed)

    ActivityStreakCard(
        // Whole card is clickable, without ripple.
        modifier = modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = model::onStreaksCardClicked,
            )
        },
        state = state,
        onConnectHealthClick = model::onConnectHealthClicked,
    )
}
