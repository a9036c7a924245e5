/*
 * Renders an onboarding step that shows a horizontally scrolling row of exercise cards under a
 * fixed Next button. The cards, header and progress come from the view model's state and are
 * redrawn whenever it emits. The view model handles every user action: Next taps, and back presses
 * from both the system and the scaffold. Screen-view tracking is tied to resume rather than to
 * first composition. ExerciseCard draws one image with its title beneath.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.onboarding.organic.EffectiveExercisesViewModel
import compose.utils.ResumeEffect
import common.fadingEdge
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults as AppButtonDefaults
import app.theme.ShapeDefaults.shapes as AppShapes
import app.theme.ThemeAccessor as AppTheme

@Composable
fun EffectiveExercisesScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: EffectiveExercisesViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // collectAsState without an initial value means state is a StateFlow, so each emission
    // recomposes every block below that reads state.value.
    val state = model.state.collectAsState()

    // Passes trackScreenView as the resume callback, so tracking can fire again each time the
    // screen comes back to the foreground.
    ResumeEffect(onResume = model::trackScreenView)

    // Sends the system back gesture to the same handler as the scaffold's back arrow, so both
    // paths behave identically.
    BackHandler(onBack = model::onBackClicked)

    ButtonOverlay(
        modifier = modifier,
        backgroundColor = AppTheme.colors.background,
        colors = AppButtonDefaults.darkButtonColors,
        text = "Next",
        onClick = model::onContinueClicked,
    ) {
        OnboardingSettingsScaffold(
            title = state.value.header,
            progress = state.value.progress,
            onBack = model::onBackClicked,
        ) {
            Text(
                "Based on your activity level and body capabilities, I’ve chosen exercises that’ll speed up your results.",
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textSecondary,
            )
            Spacer(Modifier.height(40.dp))
            // fadingEdge comes before horizontalScroll, so the fade stays on the fixed viewport
            // edges. Padding comes after it, so the 24 dp inset scrolls with the cards.
            Row(
                modifier = Modifier
                    .fadingEdge(24.dp)
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
            ) {
                // With an empty list, lastIndex is -1 and the loop draws nothing.
                state.value.items.forEachIndexed { index, exercise ->
                    ExerciseCard(
                        title = exercise.title,
                        image = exercise.image,
                    )
                    // Spacers go only between cards: with 3 items, indices 0 and 1 get one each,
                    // giving 2 gaps and none after the last card.
                    if (index != state.value.items.lastIndex) Spacer(Modifier.width(8.dp))
                }
            }
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.effective_exercises_footer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 120.dp),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Draws one card as an image clipped to the medium shape, with its title below it.
 */
@Composable
private fun ExerciseCard(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes image: Int,
) {
    // Min intrinsic height makes the column only as tall as its image and title need.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        // A null contentDescription keeps the image out of accessibility; the title text below
        // labels the card.
        Image(
            painter = painterResource(image),
            modifier = Modifier.clip(AppShapes.medium),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            title,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
    }
}
