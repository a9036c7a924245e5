/*
 * Renders an onboarding step where the user picks body areas from tappable tiles arranged in two
 * columns around a body image. BodyAreasScreen collects the view model's state and sends back
 * presses, screen tracking, the Next button and tile taps to the view model. It passes that state
 * down to BodyAreas, which layers the images and splits the tiles into the leftItems and
 * rightItems columns. Tiles keep no local state: a tap reports the item id upward, and the
 * highlight comes only from item.isSelected in the next emitted state.
 */
package app.onboarding4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.DrawableRes
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.core.compose.utils.clickable
import coach.zing.fitness.feature.onboarding.organic.BodyAreasViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun BodyAreasScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: BodyAreasViewModel = hiltViewModel(),
) {
    // Recomposes on every new uiState emission; Next enablement, progress, the body image and
    // every tile's selection are all read from this one snapshot.
    val uiState by model.uiState.collectAsState()
    // Hands trackScreenShown to ResumeEffect instead of calling it directly, since a direct call
    // in the composable body would run again on every recomposition.
    ResumeEffect(model::trackScreenShown)
    // System back and the scaffold's back button below both call navigateBack, so the two paths
    // behave the same.
    BackHandler(onBack = model::navigateBack)
    setLightStatusBar(lightStatusBar = true)
    // Next stays disabled while uiState.isNextEnabled is false, and enabling it depends entirely
    // on the view model.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.primary,
        colors = ButtonColorDefaults.lightButtonColors,
        text = "Next",
        enabled = uiState.isNextEnabled,
        onClick = model::onContinueClicked,
    ) {
        OnboardingSettingsScaffold(
            title = "Which Areas Would You Like To Focus On?",
            progress = uiState.progress,
            showBackButton = true,
            onBack = model::navigateBack,
        ) {
            Spacer(Modifier.height(32.dp))
            BodyAreas(
                state = uiState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                onClick = model::onItemClicked
            )
            Spacer(Modifier.height(150.dp))
        }
    }
}

@Composable
fun BodyAreas(
    modifier: Modifier = Modifier,
    state: BodyAreasUiState,
    onClick: (String) -> Unit
) {
    // Box draws its children in declaration order, so the base image is at the bottom, the overlay
    // sits above it, and the two tile columns are drawn over both.
    Box(
        modifier = modifier,
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.Center),
            painter = painterResource(state.image),
            contentDescription = null
        )
        // The 100dp bottom padding shrinks the area the overlay is centred in, so its centre sits
        // 50dp above the centre of the base image.
        Image(
            modifier = Modifier
                .padding(bottom = 100.dp)
                .align(Alignment.Center),
            painter = painterResource(DrawableRes.bodyAreasOverlay),
            contentDescription = null
        )

        // This column has no align, so it takes the Box's default TopStart; together with the
        // TopEnd column on the right, the tiles flank the centred images.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each lambda captures its own item.id, so one (String) -> Unit callback can tell the
            // caller which tile was tapped.
            state.leftItems.forEach { item ->
                AreaItem(
                    item = item,
                    textAlign = TextAlign.Start,
                    onClick = { onClick(item.id) }
                )
            }
        }
        Column(
            modifier = Modifier.align(Alignment.TopEnd),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            state.rightItems.forEach { item ->
                AreaItem(
                    item = item,
                    textAlign = TextAlign.End,
                    onClick = { onClick(item.id) }
                )
            }
        }
    }
}

@Composable
private fun AreaItem(
    modifier: Modifier = Modifier,
    item: BodyItemAreaUiState,
    textAlign: TextAlign,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background and clickable so both stay
    // rounded, and padding comes last so the 16dp inset only shrinks the text area, leaving
    // 72x52dp inside the 104x84dp tile.
    Box(
        modifier
            .size(width = 104.dp, height = 84.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = if (item.isSelected) Color(0xCC797F91) else Color(0xCC24262B)
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth is what lets textAlign take effect, so left-column labels align to the
        // start and right-column labels align to the end.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.text,
            color = ThemeAccessor.colors.text,
            textAlign = textAlign,
            style = ThemeAccessor.typography.bodyLarge
        )
    }
}
