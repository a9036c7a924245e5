/*
 * Renders the onboarding goal question: it collects the view model's goal state, shows each goal
 * as a rounded clickable row, and sends the tapped goal's id back to the view model. Progress and
 * titles come from GoalSelectionUiState, which GoalSelectionUiMapper builds. Rows get more padding
 * on screens taller than 900dp.
 */
package onboarding.goalselection.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Text
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ThemeAccessor
import ui.scaffold.TermsAndPrivacyText
import compose.utils.ResumeEffect
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalSelectionViewModel

@Composable
fun GoalSelectionScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: GoalSelectionViewModel = hiltViewModel()
) {
    setLightStatusBar(false)

    // Until goalFlow emits, the default state supplies zero progress and no goals, so the screen
    // first draws with no goal rows.
    val state by model.goalFlow.collectAsState(GoalSelectionUiState())
    val config = LocalConfiguration.current
    // The comparison is in dp: a 915dp-tall screen counts as tall and gets 27dp row padding, while
    // an 880dp one gets 16dp.
    val isTall = config.screenHeightDp.dp > 900.dp

    ResumeEffect(model::trackGoalScreenViewed)

    OnboardingSettingsScaffold(
        modifier,
        "Your personal training journey with Fitora starts here.",
        state.progress,
        false,
        true,
        onBack = {},
    ) {
        Text(
            text = "What results do you expect from training?",
            style = ThemeAccessor.typography.headlineSmall,
            color = ThemeAccessor.colors.onBackground
        )

        Spacer(modifier = Modifier.height(40.dp))

        // There is one row per goal, in list order. A click passes the goal's id, which the mapper
        // took from GoalOption.key, to the view model.
        state.goals.forEach { goal ->
            GoalSelectionItem(
                modifier = Modifier.fillMaxWidth(),
                verticalPadding = if (isTall) 27.dp else 16.dp,
                text = goal.title,
                onClick = { model.launchGoalSelection(goal.id) },
            )
            // The 8dp gap also follows the last row, before the flexible spacer.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The weight makes this spacer take the remaining height, pushing the terms text and the
        // final 40dp gap to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TermsAndPrivacyText(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
private fun GoalSelectionItem(
    modifier: Modifier = Modifier,
    verticalPadding: Dp,
    text: String,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .composed {
                val indication = LocalIndication.current
                // Using composed gives each row its own interaction source, remembered across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onClick() },
                )
            }
            .background(ThemeAccessor.colors.surface)
            .padding(horizontal = 24.dp, vertical = verticalPadding),
        color = ThemeAccessor.colors.onSurface,
        style = ThemeAccessor.typography.bodyLarge,
    )
}
