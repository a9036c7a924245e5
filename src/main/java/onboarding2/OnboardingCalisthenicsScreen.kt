/*
 * Renders the calisthenics onboarding step. The public screen collects ProgressIconState from its
 * view model and passes it, with continue and back callbacks, to a private stateless content
 * composable. That content nests a progress-showing settings scaffold inside a button overlay
 * whose button calls the view model's continue handler.
 */
package onboarding2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.onboarding.StringRes
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.feature.onboarding.calisthenics.OnboardingCalisthenicsViewModel

@Composable
fun OnboardingCalisthenicsScreen(
    modifier: Modifier = Modifier,
    viewModelProvider: OnboardingCalisthenicsViewModel = hiltViewModel()
) {
    // Collecting as state makes the screen recompose whenever the view model emits a new progress
    // or icon.
    val state by viewModelProvider.state.collectAsState()

    // trackScreenView is handed to ResumeEffect as a callback rather than being called directly
    // during composition.
    ResumeEffect(viewModelProvider::trackScreenView)
    // System back and the scaffold's back action both call onBackClicked, so the two paths behave
    // the same.
    BackHandler(onBack = viewModelProvider::onBackClicked)
    setLightStatusBar(true)

    OnboardingCalisthenicsContent(
        modifier = modifier,
        state = state,
        onContinueClicked = viewModelProvider::onContinueClicked,
        onBackClicked = viewModelProvider::onBackClicked
    )
}

@Composable
private fun OnboardingCalisthenicsContent(
    modifier: Modifier = Modifier,
    state: ProgressIconState,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
) = ButtonOverlay(
    modifier = modifier,
    backgroundColor = ThemeAccessor.colors.background,
    colors = ButtonColorDefaults.darkButtonColors,
    text = stringResource(StringRes.calisthenicsContinue),
    onClick = onContinueClicked
) {
    // The title is left empty because the heading is drawn below as its own Text.
    OnboardingSettingsScaffold(
        title = "",
        progress = state.progress,
        onBack = onBackClicked,
    ) {
        // Content
        Spacer(modifier = Modifier.height(8.dp))
        // 0 is the ProgressIconState default for no icon, so the image is skipped rather than
        // loading resource id 0.
        if (state.iconRes != 0) {
            Image(
                painter = painterResource(state.iconRes),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(StringRes.calisthenicsTitle),
            style = ThemeAccessor.typography.title,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringRes.calisthenicsDescription),
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.textSecondary,
        )
    }
}
