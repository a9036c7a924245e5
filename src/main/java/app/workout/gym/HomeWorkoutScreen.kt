/*
 * Shows a workout as a horizontal pager with one page per entry in the view model's exercise list,
 * choosing the screen for each page by the type of that entry. The page position is kept in step
 * both ways: swipes report the current page to the view model, and changes to the view model's
 * pageIndex scroll the pager. A pause button, a pause overlay and an end dialog sit on top of the
 * pager. The back button and activity pause are passed on to the view model.
 */
package app.workout.gym

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.exercise.HomeExerciseState
import app.theme.ProvideFontSizeInDp
import app.theme.ThemeAccessor
import app.ui.overlay.PauseScreenOverlay
import app.ui.overlay.WorkoutPauseButton
import app.ui.setcomplete.WorkoutSetCompleteScreen
import app.workout8.ExerciseState
import app.workout8.WorkoutScreenState
import coach.zing.fitness.feature.workout.gym.HomeWorkoutViewModel
import compose.utils.ActivityPauseEffect
import compose.utils.PauseEffect
import ui.scaffold.setLightStatusBar
import workout.dialog.WorkoutEndDialog
import workout.exercise.WorkoutExerciseScreen
import workout.finish.WorkoutFinishScreen
import workout.rest.WorkoutRestScreen
import workout.viewmodel.factories.homeWorkoutSetCompleteViewModel
import workout.viewmodel.factories.workoutExerciseViewModel
import workout.viewmodel.factories.workoutFinishViewModel
import workout.viewmodel.factories.workoutRestViewModel

@Composable
fun HomeWorkoutScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeWorkoutViewModel = hiltViewModel()
) {
    setLightStatusBar(false)
    val items by viewModel.exercisesState.collectAsState()
    // A default WorkoutScreenState is used until uiState emits its first value.
    val state by viewModel.uiState.collectAsState(WorkoutScreenState())

    // While the list is empty, nothing is drawn and no back handler, pause effects or pager state
    // are set up.
    if (items.isEmpty()) return

    BackHandler {
        viewModel.onFinishRequested()
    }

    PauseEffect {
        viewModel.onWorkoutVisible()
    }

    ActivityPauseEffect {
        viewModel.pauseWithCallback()
    }

    // initialPage is read only when the pager state is first created. pageCount is a lambda, so
    // the page count follows later changes to items.
    val pagerState = rememberPagerState(
        initialPage = state.pageIndex,
        pageCount = { items.size }
    )

    // Keyed on pagerState, so a single collector runs for the life of the pager. snapshotFlow
    // emits the starting page and then each change of currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.onPageSelected(page)
        }
    }

    // Runs again whenever pageIndex changes. The size check skips indexes past the list: with 3
    // items, a pageIndex of 3 does not scroll.
    LaunchedEffect(state.pageIndex) {
        if (items.size > state.pageIndex) {
            pagerState.animateScrollToPage(state.pageIndex)
        }
    }

    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
    ) {
        // One page on each side of the visible page is kept composed. Swiping is allowed only
        // while isInteractive is true. Keying pages by item id keeps each page's state with its
        // item when the list changes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            userScrollEnabled = state.isInteractive,
            key = { items[it].id }
        ) { index ->
            when (val item = items[index]) {
                is ExerciseState.InitialState -> {}
                is ExerciseState.FinishState -> {
                    // Each page builds its own view model from its state item. InitialState and
                    // any unmatched type give an empty page.
                    WorkoutFinishScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = workoutFinishViewModel(
                            state = item
                        )
                    )
                }

                is ExerciseState.SetCompleteState -> {
                    ProvideFontSizeInDp {
                        WorkoutSetCompleteScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = homeWorkoutSetCompleteViewModel(
                                state = item
                            )
                        )
                    }
                }

                is ExerciseState.RestState -> {
                    WorkoutRestScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = workoutRestViewModel(
                            state = item
                        )
                    )
                }

                is HomeExerciseState -> {
                    WorkoutExerciseScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = workoutExerciseViewModel(
                            state = item
                        )
                    )
                }

                else -> {}
            }
        }
        // The pause button appears only while showsIntro is true.
        if (state.showsIntro) {
            WorkoutPauseButton(
                modifier = Modifier.statusBarsPadding()
                    .align(Alignment.TopEnd)
                    .padding(24.dp),
                onPauseClicked = viewModel::pauseWithCallback
            )
        }
        // Crossfade fades the pause overlay in and out as its visibility flag changes.
        Crossfade(
            targetState = state.pauseOverlayState.isVisible,
        ) { visible ->
            if (visible) {
                PauseScreenOverlay(
                    modifier = Modifier.fillMaxSize(),
                    state = state.pauseOverlayState,
                    onResumeClicked = viewModel::unpauseWorkout,
                    onSkipClicked = viewModel::skipWorkoutPart,
                    onEndClicked = viewModel::onExitRequested
                )
            }
        }
        // The dialog is always composed, and isRestarting decides whether it is shown.
        WorkoutEndDialog(
            modifier = Modifier.fillMaxSize(),
            visible = state.isRestarting,
            onOptionSelected = viewModel::onFinishClick
        )
    }
}
