/*
 * Renders a workout's results as a scrolling list of header, progress, muscle load and per-set
 * items, with a top app bar whose title fades in once the list scrolls. WorkoutResultsScreen
 * collects the view model's UI state and passes it, along with the two click callbacks, to
 * WorkoutResultsContent. The header's hasCloseButton flag picks how the user leaves the screen: a
 * close icon at the top end when true, or a bottom complete button when false.
 */
package app.workout.exercise

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import app.workout.results.WorkoutResultsUiState
import app.workout.ui.WorkoutProgress
import coach.zing.fitness.feature.workout.results.WorkoutResultsViewModel
import ui.scaffold.OverlayButton
import ui.scaffold.setLightStatusBar

@Composable
fun WorkoutResultsContent(
    modifier: Modifier = Modifier,
    state: WorkoutResultsUiState,
    onCompleteClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    setLightStatusBar(lightStatusBar = false)
    val scrollState = rememberLazyListState()

    // The threshold is converted to pixels because firstVisibleItemScrollOffset is measured in
    // pixels; at density 2.0 it becomes 160 px.
    val alphaThreshold = with(LocalDensity.current) { 80.dp.toPx() }
    // derivedStateOf recomposes readers only when this boolean flips, not on every scrolled pixel.
    // At density 1, item 0 scrolled 100 px gives true, and any later first item gives true
    // regardless of offset.
    val showHeader by remember {
        derivedStateOf {
            scrollState.firstVisibleItemIndex != 0 ||
                scrollState.firstVisibleItemScrollOffset > alphaThreshold
        }
    }
    // Fades between fully hidden and fully shown using tween's default duration; the value is
    // passed to AppBar as a lambda, so it is read only where AppBar invokes it.
    val alpha by animateFloatAsState(
        targetValue = if (showHeader) 1.0f else 0.0f,
        animationSpec = tween(),
        label = ""
    )
    Box(
        modifier = modifier.statusBarsPadding()
    ) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 24.dp),
            state = scrollState
        ) {
            addHeaderItem(state.header)
            // Stable keys let the lazy list keep item identity and scroll position across state
            // updates.
            item(key = "progress") {
                WorkoutProgress(Modifier, state.progress)
                Spacer(modifier = Modifier.height(40.dp))
            }
            muscleLoad(state.muscles)
            addExerciseItems(state.sets)
            // The trailing 72 dp gap lets the last rows scroll clear of the bottom-aligned
            // OverlayButton.
            item(key = "last padding") {
                Spacer(modifier = Modifier.fillMaxWidth().height(72.dp))
            }
        }
        // Children of a Box draw in declaration order, so this icon sits above the list; clipping
        // before clickable keeps the press indication circular.
        if (state.header.hasCloseButton) {
            Image(
                painter = painterResource(DrawableIds.close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 24.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        onClick = onCloseClicked
                    )
            )
        }
        // Declared after the list and icon, the bar draws over both.
        AppBar(
            modifier = Modifier.fillMaxWidth().height(80.dp),
            title = state.header.title,
            hasCloseButton = state.header.hasCloseButton,
            titleAlpha = { alpha },
            onCloseClicked = onCloseClicked
        )
        // The complete button appears only when there is no close button, so these two exits are
        // mutually exclusive.
        if (!state.header.hasCloseButton) {
            OverlayButton(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                text = stringResource(StringIds.complete),
                onClick = onCompleteClicked
            )
        }
    }
}

@Composable
fun WorkoutResultsScreen(
    modifier: Modifier = Modifier,
    model: WorkoutResultsViewModel = hiltViewModel()
) {
    // While the collected state is null, the elvis return leaves the composable without drawing
    // anything.
    WorkoutResultsContent(
        modifier = modifier,
        state = model.uiState.collectAsState().value ?: return,
        onCompleteClicked = { model.onDoneClicked() },
        onCloseClicked = { model.onFinishClicked() }
    )
}
