/*
 * Renders the goal graph onboarding step from the view model's uiState flow, which is collected as
 * state so that each new GoalGraphUiState recomposes the screen. The title, an optional image and
 * the description sit in a vertically scrolling column inside ButtonOverlay, whose Next button
 * calls onContinueClicked. Back navigation reaches onBackClicked from two places, the system back
 * handler and the circular back icon, so both behave the same. buildHighlightedText colors the
 * state's highlightText within the title.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingProgressBar
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.feature.onboarding.organic.GoalGraphViewModel

@Composable
fun GoalGraphScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: GoalGraphViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // Because uiState is delegated with by, reading it here subscribes this composable, so any new
    // state from the view model triggers recomposition.
    val uiState by model.uiState.collectAsState()
    ResumeEffect(model::onScreenViewed)
    BackHandler(onBack = model::onBackClicked)
    ButtonOverlay(
        onClick = model::onContinueClicked,
        text = "Next",
        backgroundColor = ThemeAccessor.colors.surface,
        colors = ButtonColorDefaults.darkButtonColors,
    ) {
        // The caller's modifier (fillMaxSize by default) is extended here, and status bar padding
        // comes before verticalScroll so the inset stays outside the scrolling content.
        Column(
            modifier = modifier
                .background(color = ThemeAccessor.colors.surface)
                .statusBarsPadding()
                .verticalScroll(rememberScrollState()),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping this icon goes through clickableNavigation to onBackClicked, the same
                // handler as the system back press.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickableNavigation(model),
                )
                Spacer(modifier = Modifier.width(24.dp))
                OnboardingProgressBar(Modifier.fillMaxWidth(), false, uiState.progress)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // With the gain-muscle state, the title splits into "Your Smart Program Will Help You
            // " and "", so "Gain Muscle" is re-appended once in highlightColor after the first
            // part.
            Text(
                text = buildHighlightedText(uiState.title, uiState.highlightText, highlightColor = uiState.highlightColor),
                style = ThemeAccessor.typography.heading,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
            Spacer(modifier = Modifier.height(80.dp))
            // Zero is the UiState default resource id and means no image, so the image is skipped
            // instead of being passed to painterResource.
            if (uiState.image != 0) {
                Image(
                    painter = painterResource(uiState.image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = uiState.description,
                style = ThemeAccessor.typography.body,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
            Spacer(modifier = Modifier.height(150.dp))
        }
    }
}

// Splits the text around the highlights and re-appends the highlight that followed each part in the given color.
@Composable
private fun buildHighlightedText(
    text: String,
    vararg highlights: String,
    highlightColor: Long,
): AnnotatedString = buildAnnotatedString {
    // When one highlight is found once, split gives two parts: the text before it and the text
    // after it.
    text.split(*highlights).forEachIndexed { index, part ->
        append(part)
        // Part 0 is followed by highlights[0]. For the last part, getOrNull runs past the array,
        // and the empty fallback adds nothing visible.
        val highlight = highlights.getOrNull(index) ?: ""
        // highlightColor is a packed ARGB Long, which Color(Long) turns into a Compose Color.
        withStyle(style = SpanStyle(color = Color(highlightColor))) {
            append(highlight)
        }
    }
}

/**
 * composed lets this modifier call remember and read LocalIndication, which both need a
 * composition, and each element using it gets its own remembered interaction source.
 */
private fun Modifier.clickableNavigation(
    model: GoalGraphViewModel,
) = composed {
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val indication = LocalIndication.current

    clickable(
        interactionSource = interactionSource,
        indication = indication,
    ) {
        model.onBackClicked()
    }
}
