/*
 * Shows a gym workout as a horizontal pager of exercise pages driven by GymWorkoutViewModel, with
 * the exercise list button, pause button, pause overlay and end dialog stacked over it. The view
 * model's exercisesState supplies the pages, and uiState supplies the target page index and the
 * overlay flags. Page position flows both ways: settled pages go back through onPageSelected, and
 * changes to uiState.pageIndex scroll the pager. Resume and pause events of both the screen and
 * the activity are forwarded to the view model, and nothing is drawn until the exercise list is
 * non-empty.
 */
package app.workout.gym

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gym.state.GymSetPreviewState
import app.gym.uistate.GymExerciseState
import app.theme.ProvideFontSizeInDp
import app.ui.overlay.PauseScreenOverlay
import app.ui.overlay.WorkoutExerciseListButton
import app.ui.overlay.WorkoutPauseButton
import app.ui.setcomplete.WorkoutSetCompleteScreen
import app.workout.preview.WorkoutSetPreviewScreen
import app.workout8.ExerciseState
import app.workout8.WorkoutScreenState
import coach.zing.fitness.feature.workout.gym.GymWorkoutViewModel
import compose.utils.OnActivityPauseEffect
import compose.utils.OnActivityResumeEffect
import compose.utils.PauseEffect as OnPauseEffect
import compose.utils.ResumeEffect as OnResumeEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import logging.Logger
import solneno.SolneNo
import spotlight.SpotlightAlignment
import spotlight.SpotlightScreen
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import ui.scaffold.setLightStatusBar
import workout.dialog.WorkoutEndDialog
import workout.finish.WorkoutFinishScreen
import workout.overlay.GymWorkoutExerciseScreen
import workout.viewmodel.factories.gymWorkoutExerciseViewModel
import workout.viewmodel.factories.workoutFinishScreenViewModel
import workout.viewmodel.factories.workoutSetCompleteViewModel
import workout.viewmodel.factories.workoutSetPreviewViewModel

/**
 * All content runs inside SpotlightScreen, which receives the view model's spotlightQueue; the
 * showSpotlight modifier on the exercise list button further down is used within it.
 */
@Composable
fun GymWorkoutScreen(modifier: Modifier = Modifier, viewModel: GymWorkoutViewModel) {
    SpotlightScreen(spotlightQueue = viewModel.spotlightQueue) {
        // The status bar call runs again on every recomposition of this lambda.
        setLightStatusBar(false)
        val items: List<ExerciseState> by viewModel.exercisesState.collectAsState()
        // Until uiState first emits, the default WorkoutScreenState() provides pageIndex and the
        // overlay flags.
        val uiState: WorkoutScreenState by viewModel.uiState.collectAsState(WorkoutScreenState())

        // With an empty list, none of the pager, the back handler or the lifecycle effects are
        // installed, so back presses and pause events reach the view model only once items exist.
        if (items.isNotEmpty()) {
            // Back is intercepted and turned into a finish request instead of leaving the screen
            // directly.
            BackHandler {
                viewModel.onFinishRequested()
            }
            // Screen-level resume and pause go through the aliased ResumeEffect and PauseEffect,
            // activity-level ones through the activity effects, and each of the four calls a
            // different view model method.
            OnResumeEffect(onResume = { viewModel.onResumeClick() })
            OnActivityResumeEffect(onActivityResume = { viewModel.onWorkoutVisible() })
            OnPauseEffect(onPause = { viewModel.pauseWorkout() })
            OnActivityPauseEffect(onActivityPause = { viewModel.pauseWithCallback() })

            // initialPage is read only when the pager state is first created, so later pageIndex
            // changes are handled by the effect keyed on pageIndex; the pageCount lambda reads
            // items, so the count follows the list size.
            val pagerState = rememberPagerState(
                initialPage = uiState.pageIndex,
                pageCount = { items.size }
            )
            val exerciseListButtonState by viewModel.state.collectAsState()

            // Keyed on pagerState, so this collector is started once for the pager's lifetime
            // rather than on each recomposition.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    // give the pager a moment to settle before reporting the page
                    .onEach {
                        // Because collection is sequential, each distinct page is reported 100 ms
                        // after it is observed, and the logged scrollInProgress reflects the pager
                        // at that later moment.
                        delay(100)
                    }
                    .collect { page ->
                        Logger.tag("Player").debug("Page settled: $page, scrollInProgress: ${pagerState.isScrollInProgress}")
                        // The view model can respond by changing uiState.pageIndex, which re-runs
                        // the scroll effect below.
                        viewModel.onPageSelected(page)
                    }
            }
            // Re-runs whenever pageIndex changes. The size check skips indices past the end, e.g.
            // pageIndex 5 with 5 items, so the pager is never asked to scroll to a page that does
            // not exist.
            LaunchedEffect(uiState.pageIndex) {
                if (items.size > uiState.pageIndex) {
                    pagerState.animateScrollToPage(uiState.pageIndex)
                }
            }
            Box(modifier = modifier) {
                // beyondViewportPageCount = 1 also composes one page past the visible ones, so the
                // neighbouring page's view model is created before the user swipes to it.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    beyondViewportPageCount = 1
                ) { page ->
                    when (val state = items[page]) {
                        is ExerciseState.SetCompleteState -> ProvideFontSizeInDp {
                            // Set-complete pages are wrapped in ProvideFontSizeInDp while the
                            // other page types render directly, and any ExerciseState not matched
                            // by a branch leaves its page empty.
                            WorkoutSetCompleteScreen(
                                Modifier.fillMaxSize(),
                                workoutSetCompleteViewModel(state)
                            )
                        }

                        is GymExerciseState -> GymWorkoutExerciseScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = gymWorkoutExerciseViewModel(
                                state
                            )
                        )

                        is GymSetPreviewState -> WorkoutSetPreviewScreen(
                            modifier = Modifier.fillMaxSize(),
                            viewModel = workoutSetPreviewViewModel(
                                state
                            )
                        )

                        is ExerciseState.FinishState -> WorkoutFinishScreen(
                            Modifier.fillMaxHeight(),
                            workoutFinishScreenViewModel(state)
                        )

                        else -> {
                        }
                    }
                }
                // Visibility of the list button comes from viewModel.state rather than uiState,
                // and Crossfade fades it in and out.
                Crossfade(
                    targetState = exerciseListButtonState.isVisible,
                    label = "exerciseListButtonVisibility"
                ) { visible ->
                    if (visible) {
                        // The button carries the EXERCISE_LIST spotlight, with its title and
                        // description resolved from DifficultyResources string ids.
                        WorkoutExerciseListButton(
                            modifier = Modifier
                                .systemBarsPadding()
                                .align(Alignment.TopStart)
                                .padding(24.dp)
                                .showSpotlight(
                                    uiState = SpotlightUIState(
                                        name = "EXERCISE_LIST",
                                        title = stringResource(DifficultyResources.exerciseListSpotlightTitle),
                                        description = stringResource(DifficultyResources.exerciseListSpotlightDescription),
                                        alignment = SpotlightAlignment.BOTTOM_START,
                                        radius = 16.dp,
                                    )
                                ),
                            onClick = {
                                viewModel.openExerciseList()
                            }
                        )
                    }
                }
                // The pause button appears only while showsIntro is true, and tapping it calls the
                // same pauseWithCallback used on activity pause.
                if (uiState.showsIntro) {
                    WorkoutPauseButton(
                        modifier = Modifier
                            .systemBarsPadding()
                            .align(Alignment.BottomEnd)
                            .padding(24.dp),
                    ) { viewModel.pauseWithCallback() }
                }
                // The overlay is faded in and out according to pauseOverlayState.isVisible, and
                // the same state object is passed in for its content.
                Crossfade(
                    targetState = uiState.pauseOverlayState.isVisible,
                    label = "pauseButtonVisibility"
                ) {
                    if (it) {
                        // The three callbacks are, in order, unpause, skip the current part and
                        // exit.
                        PauseScreenOverlay(
                            Modifier.fillMaxSize(),
                            uiState.pauseOverlayState,
                            { viewModel.unpauseWorkout() },
                            { viewModel.skipWorkoutPart() },
                            { viewModel.onExitRequested() }
                        )
                    }
                }
                // The dialog is always composed, its visibility follows isRestarting, and the
                // chosen option is passed straight to onFinishClick.
                WorkoutEndDialog(
                    Modifier.fillMaxSize(),
                    visible = uiState.isRestarting,
                    onOptionSelected = { result -> viewModel.onFinishClick(result) }
                )
                // Box draws later children on top, so this is drawn above the pager and all the
                // overlays before it.
                SolneNo()
            }
        }
    }
}
