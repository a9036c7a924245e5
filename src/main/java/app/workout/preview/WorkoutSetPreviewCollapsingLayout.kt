/*
 * Builds a preview screen that stacks a background, a header, scrolling content, a bottom overlay
 * button, a small top bar and an optional PrireRix overlay in one box. A collapsing state links
 * them: scroll events from the content pass through a nested scroll connection into that state,
 * the header reads its offset and progress, and the content reads its header offset. The top bar
 * fades in once the state reports collapsed. The view model's ui state drives the content, button,
 * dialog and overlay, while a separate header state feeds the header and the bar title. User
 * actions go back to view model methods.
 */
package app.workout.preview

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.Dimensions
import app.theme.ThemeAccessor
import ui.scaffold.ZingOverlayButton
import app.gym.state.GymSetPreviewUiState
import app.ui.collapsing.CollapsingNestedScrollConnection
import app.ui.collapsing.rememberCollapsingState
import app.workout.ui.ChangeRoundDialog
import coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel
import coach.zing.fitness.feature.workout.gym.weightpesonalization.PrireRixViewModel
import prirerix.ui.PrireRixScreen

@Composable
fun WorkoutSetPreviewCollapsingLayout(
    modifier: Modifier = Modifier,
    viewModel: WorkoutSetPreviewViewModel
) {
    val state by viewModel.uiState.collectAsState()
    // The same height is used three times: as the collapsing toolbar height, as the content's
    // bottom padding and as the top bar height, so changing it moves all three together.
    val peakHeight = 90.dp
    val collapsingState = rememberCollapsingState(toolbarHeight = peakHeight)

    // remember keeps one connection, tied to this collapsing state, across recompositions.
    val nestedScrollConnection = remember { CollapsingNestedScrollConnection(collapsingState) }
    // The alpha animates with a default tween toward 1 when collapsed and 0 otherwise. The State
    // object is kept, not its value, so the bar can read it lazily.
    val topBarAlphaProvider = animateFloatAsState(
        targetValue = if (collapsingState.isCollapsed.value) 1.0f else 0.0f,
        animationSpec = tween()
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // Background layer behind the header and the content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccessor.colors.surface)
        )
        // The State itself is passed on, so the header reads the value where it needs it.
        val headerState = viewModel.headerUiState.collectAsState()
        // In a Box, later children draw above earlier ones, so the content draws over the header.
        // The measured header height is written into headerSize, while alpha and offset are read
        // inside lambdas that apply during layout and draw.
        WorkoutSetPreviewHeader(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = Dimensions.horizontalPadding)
                .onSizeChanged { collapsingState.headerSize.intValue = it.height }
                .graphicsLayer { alpha = collapsingState.progress }
                .offset { collapsingState.offset },
            state = headerState
        )
        // Clipping comes before verticalScroll, so scrolled items are cut at the rounded top
        // corners. Callback names differ on each side: add maps to onSetClicked, set to
        // onRoundClicked and dismiss to onRoundRemoved.
        WorkoutSetPreviewContent(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(bottom = peakHeight)
                .offset { collapsingState.headerOffset }
                .clip(
                    RoundedCornerShape(
                        topStart = Dimensions.cornerRadius,
                        topEnd = Dimensions.cornerRadius
                    )
                )
                .verticalScroll(rememberScrollState()),
            subtitle = state.subtitle,
            canBeChanged = state.canBeChanged,
            exercises = state.exercises,
            onExerciseClicked = viewModel::onExerciseEditRequested,
            onAddClicked = viewModel::onSetClicked,
            onSetClicked = viewModel::onRoundClicked,
            onDismissed = viewModel::onRoundRemoved,
            onMenuClicked = viewModel::onExerciseModifyRequested
        )
        // It is drawn after the content, so it sits above it at the bottom edge.
        ZingOverlayButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            title = state.buttonTitle,
            onClick = { viewModel.onNotifyRoundsChanged() }
        )
        // derivedStateOf makes readers of appBarTitle update only when the title changes, not on
        // other header state changes.
        val appBarTitle by remember { derivedStateOf { headerState.value.title } }
        // It is placed after the header and content, so it overlays them at the top.
        CaltaTixSetAppBar(
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter)
                .height(peakHeight),
            text = appBarTitle,
            alpha = { topBarAlphaProvider.value }
        )
        // Weight personalization is shown over the preview while the flag is set
        Crossfade(
            targetState = state.prireRix,
            modifier = Modifier.fillMaxSize(),
            label = ""
        ) { isVisible ->
            if (isVisible) {
                // Keying by state.id gives each id its own PrireRix view model.
                val vm: PrireRixViewModel =
                    hiltViewModel(key = state.id)
                PrireRixScreen(
                    viewModel = vm,
                    onComplete = { viewModel.onPauseRequested() }
                )
            }
        }
    }
    // The dialog sits outside the Box; dismiss and cancel both call onDialogDismissed.
    ChangeRoundDialog(
        state = state.changeParamsDialog,
        onOkClick = { viewModel.onDurationPicked(it) },
        onDismiss = { viewModel.onDialogDismissed() },
        onCancelClick  = { viewModel.onDialogDismissed() }
    )
}

@Composable
private fun CaltaTixSetAppBar(
    modifier: Modifier = Modifier,
    text: String,
    alpha: () -> Float
) {
    // alpha() is read inside the graphics layer, so a changing value redraws the layer without
    // recomposing the text.
    Box(modifier = modifier.graphicsLayer { this.alpha = alpha() }, contentAlignment = Alignment.Center) {
        Text(text = text, style = ThemeAccessor.typography.title)
    }
}
