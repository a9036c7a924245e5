/*
 * Shows one onboarding loading step: a large step number, a title, a progress bar that fills over
 * three seconds, and a description, all read from the view model's state flow. Back navigation and
 * step tracking go to the model, and StepProgress calls model::onContinue when the bar reaches the
 * end, so the step advances without user input.
 */
package app.onboarding4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.onboarding.adjusting.GradientLinearProgressIndicator
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun OnboardingStepLoadingScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: OnboardingStepLoadingViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    val state by model.state.collectAsState()
    ResumeEffect(model::trackStepStart)
    OnboardingSettingsScaffold(
        modifier = modifier,
        title = "",
        progress = state.progress,
        showBackButton = true,
        onBack = model::onBack,
    ) {
        // The step number is drawn at 120.sp (60.sp times 2) with a 151.sp line height, so the
        // line box is a little taller than the glyph size.
        Text(
            modifier = Modifier
                .padding(
                    top = 100.dp
                )
                .fillMaxWidth(),
            text = state.step.toString(),
            textAlign = TextAlign.Center,
            color = ThemeAccessor.colors.onBackground,
            lineHeight = 151.sp,
            fontSize = 60.sp.times(2),
            style = ThemeAccessor.typography.display,
        )
        Spacer(modifier = Modifier.height(80.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.title,
            textAlign = TextAlign.Center,
            color = ThemeAccessor.colors.onBackground,
            style = ThemeAccessor.typography.headline,
        )
        Spacer(modifier = Modifier.height(40.dp))
        StepProgress(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            onFinished = model::onContinue,
        )
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.description,
            textAlign = TextAlign.Center,
            color = ThemeAccessor.colors.onSurfaceVariant,
            style = ThemeAccessor.typography.body,
        )
    }
}

@Composable
private fun StepProgress(
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    // Held with remember so recompositions keep the running animation, while leaving and
    // re-entering composition starts it again from 0.
    val progress = remember { Animatable(0f) }

    // Keyed on Unit, so the three-second fill from 0 to 1 starts once when StepProgress enters
    // composition.
    LaunchedEffect(Unit) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 3000,
            ),
        )
    }

    // Reading progress.value recomposes on each animation frame and restarts this effect with the
    // new key; only the value 1f calls onFinished, and since the key then stays at 1f it is not
    // called again while the bar stays composed.
    LaunchedEffect(progress.value) {
        if (progress.value == 1f) {
            onFinished()
        }
    }

    GradientLinearProgressIndicator(
        modifier = modifier,
        progress = progress.value,
    )
}
