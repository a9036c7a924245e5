/*
 * Builds the workout preview screen. CaltaTixScreen gets its view model from Hilt, collects the
 * model's UI state and renders everything inside a SpotlightScreen driven by the model's spotlight
 * queue. Inside a ButtonOverlay whose start button calls onStartWorkoutClicked, it draws a
 * background sized from the collapsing toolbar and then the collapsing layout, which receives the
 * state, the collapsing state and the model. CaltaTixAppBar puts a close button at the end and
 * fades a start-aligned title in or out. Divider is a one-dp, full-width line in the theme divider
 * color.
 */
package workout.preview.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.preview.CaltaTixViewModel
import ui.collapsing.rememberCollapsingToolbarState
import ui.scaffold.ButtonOverlay
import ui.scaffold.ZingImageButton
import ui.scaffold.setLightStatusBar
import spotlight.SpotlightScreen
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ThemeAccessor
import compose.utils.pxToDp
import coach.zing.fitness.R
import workout.preview.toolbar.CaltaTixCollapsingLayout

/**
 * This is the toolbar's collapsed height, so the toolbar never shrinks below 90 dp.
 */
private val overlayHeight = 90.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(ThemeAccessor.colors.divider),
    )
}

@Composable
fun CaltaTixAppBar(
    modifier: Modifier = Modifier,
    title: String,
    isTitleVisible: () -> Boolean,
    onCloseClicked: () -> Unit,
) {
    // isTitleVisible is read during composition, so a flip from false to true moves the target
    // from 0 to 1, and a default tween animates between them.
    val titleAlpha: Float by animateFloatAsState(
        targetValue = if (isTitleVisible()) 1f else 0f,
        animationSpec = tween(),
        label = "titleAlpha"
    )

    Box(
        modifier = modifier,
    ) {
        ZingImageButton(
            modifier = Modifier
                .padding(Dimensions.screenPadding)
                .align(Alignment.CenterEnd),
            onClick = onCloseClicked
        )
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Dimensions.screenPadding)
                .graphicsLayer {
                    // The alpha is set inside the graphicsLayer block, so the animated value is
                    // read when the layer is drawn. Each animation frame then updates only the
                    // layer instead of recomposing the Text.
                    alpha = titleAlpha
                },
            style = ThemeAccessor.typography.appBarTitle,
            color = ThemeAccessor.colors.textPrimary,
        )
    }
}

@Composable
fun CaltaTixScreen(
    modifier: Modifier = Modifier,
    model: CaltaTixViewModel = hiltViewModel()
) {
    SpotlightScreen(model.spotlightQueue) {
        val state by model.uiState.collectAsState()
        // The bottom navigation inset comes back in pixels for the current density and is
        // converted to dp, so it can be added to the toolbar height below.
        val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current).pxToDp()
        // The collapsed height is overlayHeight, and the background below reads this state's
        // toolbarSize.
        val collapsingState = rememberCollapsingToolbarState(collapsedHeight = overlayHeight)

        // This runs on every composition of the spotlight content.
        setLightStatusBar(true)

        ButtonOverlay(
            modifier = modifier,
            text = stringResource(R.string.start_workout),
            backgroundColor = ThemeAccessor.colors.textPrimary,
            colors = ButtonColorDefaults.darkButtonColors,
            enabled = true,
            onClick = model::onStartWorkoutClicked,
        ) {
            // Covers the toolbar area plus the navigation bar inset.
            CaltaTixBackground(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsingState.toolbarSize.height.toInt().pxToDp() + navigationBarHeight)
            )

            // Only this layout is padded below the status bar; the background above it gets no
            // such padding.
            CaltaTixCollapsingLayout(
                modifier = Modifier.statusBarsPadding(),
                state = state,
                collapsingState = collapsingState,
                viewModel = model
            )
        }
    }
}
