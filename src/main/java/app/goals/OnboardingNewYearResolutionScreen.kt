/*
 * Draws a New Year resolution onboarding screen and picks its layout from the entry source held in
 * the view model's UI state. The screen collects that state and sends resume, back, accept and
 * skip events to the view model. Depending on the source, it shows either a two-button layout with
 * the user's goal or a single-button layout. Both layouts draw a header image first and then a
 * transparent scaffold over it, so the header shows through behind the progress bar and back
 * button.
 */
package app.goals

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.DrawableRes
import app.onboarding4.NewYearResolution.OnboardingSource
import app.resources.DrawableIds
import app.onboarding.OnboardingSettingsScaffold
import app.onboarding.StringRes
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import compose.utils.fillWidthOfParent
import coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearResolutionViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun OnboardingNewYearResolutionScreen(
    modifier: Modifier = Modifier,
    model: OnboardingNewYearResolutionViewModel = hiltViewModel(),
) {
    // Collecting the flow as state recomposes the screen each time the view model emits a new
    // source, goal or progress value.
    val uiState by model.uiState.collectAsState()
    ResumeEffect(onResume = model::onResume)
    // The system back gesture and the scaffold's back button both call onBackClicked, so they
    // follow the same path.
    BackHandler(onBack = model::onBackClicked)
    // This call sits in the composable body, so it runs again on every recomposition of this
    // scope.
    setLightStatusBar(true)
    // HOME and ORGANIC_ONBOARDING share one layout and differ only in the organic flag, which
    // decides whether progress is shown. Any source outside these three draws nothing.
    when (uiState.source) {
        OnboardingSource.HOME -> {
            OrganicOnboardingContent(
                modifier = modifier,
                state = uiState,
                organic = false,
                model = model,
            )
        }

        OnboardingSource.ORGANIC_ONBOARDING -> {
            OrganicOnboardingContent(
                modifier = modifier,
                state = uiState,
                organic = true,
                model = model,
            )
        }

        OnboardingSource.PREMIUM_ONBOARDING -> {
            PremiumOnboardingContent(
                modifier = modifier,
                state = uiState,
                model = model,
            )
        }

        else -> Unit
    }
}

@Composable
private fun OrganicOnboardingContent(
    modifier: Modifier = Modifier,
    state: OnboardingNewYearResolutionUiState,
    organic: Boolean,
    model: OnboardingNewYearResolutionViewModel,
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val bodyStyle = ThemeAccessor.typography.body
    // Smaller screens get a tighter resolution text.
    val resolutionStyle = if (screenHeight < 800.dp) {
        bodyStyle.copy(fontSize = 28.sp, lineHeight = 31.sp)
    } else {
        bodyStyle
    }
    // Accept and Skip call separate view-model handlers. The content lambda runs in the overlay's
    // box scope, which is why align works on the header below.
    TwoButtonsOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        primaryButtonColors = ButtonColorDefaults.primary,
        secondaryButtonColors = ButtonColorDefaults.secondary,
        primaryText = "Accept",
        secondaryText = "Skip",
        onPrimaryClick = model::onAcceptClicked,
        onSecondaryClick = model::onSkipClicked,
    ) {
        // The header is drawn before the scaffold, so the scaffold's transparent background lets
        // it show through.
        Image(
            modifier = Modifier.align(Alignment.TopCenter),
            painter = painterResource(DrawableIds.newYearHeader),
            contentDescription = null,
        )
        // showProgress follows organic, so entering from HOME hides the progress bar even though
        // progress is still passed in.
        OnboardingSettingsScaffold(
            title = "",
            progress = state.progress,
            showProgress = organic,
            showBackButton = true,
            backgroundColor = Color.Transparent,
            onBack = model::onBackClicked,
        ) {
            // The frame and icon are stacked and centred in one Box. The icon's 50dp top padding
            // pushes it down inside the frame.
            Box(
                modifier = Modifier.padding(horizontal = 50.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(DrawableIds.resolutionFrame),
                    contentDescription = null,
                )
                Image(
                    modifier = Modifier
                        .fillWidthOfParent(74f)
                        .padding(top = 50.dp),
                    painter = painterResource(DrawableRes.resolutionIcon),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = buildAnnotatedString {
                    // The goal text goes in as it is, between two fixed lines, and is drawn in the
                    // accent colour. An empty goal leaves an empty accent line.
                    append("I commit to\n")
                    withStyle(SpanStyle(color = ThemeAccessor.colors.accent)) {
                        append(state.goal + "\n")
                    }
                    append("as my 2024 Fitness Resolution.")
                },
                color = ThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = resolutionStyle,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringRes.resolutionSubtitle),
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.caption,
            )
            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}

@Composable
private fun PremiumOnboardingContent(
    modifier: Modifier = Modifier,
    state: OnboardingNewYearResolutionUiState,
    model: OnboardingNewYearResolutionViewModel,
) {
    // The premium layout has only one button, wired to onAcceptClicked, so it offers no skip path.
    // showProgress is left at the scaffold's default.
    ButtonOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.primary,
        text = "I'm ready",
        onClick = model::onAcceptClicked,
    ) {
        Image(
            modifier = Modifier.align(Alignment.TopCenter),
            painter = painterResource(DrawableIds.newYearHeader),
            contentDescription = null,
        )
        OnboardingSettingsScaffold(
            title = "",
            progress = state.progress,
            showBackButton = true,
            backgroundColor = Color.Transparent,
            onBack = model::onBackClicked,
        ) {
            // The scaffold body holds only a spacer, so this layout shows just the header, the
            // scaffold's progress and back controls, and the button.
            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}
