/*
 * Stacks the title header, exercise list and app bar in one Box, all positioned from one shared
 * CollapsingState. Nested scrolling updates that state, the title writes its measured height into
 * it, and a keyed effect turns collapses into view model tracking calls.
 */
package workout.preview.toolbar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import coach.zing.fitness.feature.workout.preview.CaltaTixViewModel
import kotlinx.coroutines.flow.drop
import ui.collapsing.CollapsingNestedScrollConnection
import ui.collapsing.CollapsingState
import app.theme.Dimensions
import workout.preview.composables.CaltaTixAppBar
import workout.preview.composables.CaltaTixTitle
import workout.preview.composables.CaltaTixExercises
import caltatix.CaltaTixUiState
import workout.preview.strings.WorkoutPreviewStrings

@Composable
fun CaltaTixCollapsingLayout(
    modifier: Modifier = Modifier,
    state: CaltaTixUiState,
    collapsingState: CollapsingState,
    viewModel: CaltaTixViewModel,
) {
    // Intercepts system back to release view model resources; the app bar's back button calls
    // onCaltaTixBackClicked instead.
    BackHandler {
        viewModel.releaseResources()
    }
    // drop(1) applies before the filter, so only the initial state is skipped, and each
    // collapse reaches the view model.
    LaunchedEffect(collapsingState) {
        // snapshotFlow emits only when the provider's result changes, so starting at false and
        // then going true, false, true gives two trackPreviewViewed calls; a new collapsingState
        // restarts the effect and skips its first value again.
        FilteredCollapseFlow(source = snapshotFlow(CollapsedVisibilityProvider(collapsingState)).drop(1))
            .collect(ViewModelCollapseCollector(viewModel))
    }
    // Kept without a key across recompositions so the Box keeps one connection object.
    val nestedScrollConnection = remember {
        CollapsingNestedScrollConnection(collapsingState)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    ) {
        // Alpha and offset are read inside lambdas, so state changes are picked up at draw and
        // layout time without recomposing the title.
        CaltaTixTitle(
            header = state.header,
            modifier = Modifier
                .padding(horizontal = Dimensions.size24Dp)
                .onSizeChanged {
                    // Height is in pixels and is written again on every size change of the title.
                    collapsingState.headerHeight.update(it.height)
                }
                .graphicsLayer { alpha = collapsingState.headerAlpha }
                .offset { collapsingState.headerOffset },
        )
        CaltaTixExercises(
            state = state,
            viewModel = viewModel,
            modifier = Modifier.offset {
                collapsingState.listOffset
            },
        )
        // Drawn last, so the Box places it above the title and list; the title joins bodyType and
        // the suffix with no separator and shows only while collapsed.
        CaltaTixAppBar(
            title = "${state.header.bodyType}${stringResource(WorkoutPreviewStrings.titleSuffix)}",
            onCloseClicked = viewModel::onCaltaTixBackClicked,
            isTitleVisible = { collapsingState.isCollapsed.value },
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
        )
    }
}
