/*
 * Shows a workout's exercise list under a toolbar whose title comes from the view model's state.
 * One LazyListState is shared by the list and the toolbar's scroll state, so scrolling the list
 * also drives the small toolbar. The same title appears twice: in the small toolbar and in a large
 * header item at the top of the list. The list's click, replace, add and remove callbacks forward
 * their arguments to view model methods; the composables keep no state of their own beyond the
 * list state.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.workout.exercise.list.ui.WorkoutExerciseListViewModel
import coach.zing.fitness.presentation.workout.management.rememberWorkoutManagementViewModel
import workout.ui3.WorkoutManagementLazyColumn

@Composable
fun WorkoutExerciseListScreen(
    modifier: Modifier = Modifier,
    model: WorkoutExerciseListViewModel = hiltViewModel<WorkoutExerciseListViewModel>()
) {
    // The state holds a nullable title, and collecting it here recomposes the screen whenever the
    // title changes.
    val title by model.state.collectAsState()
    val listState = rememberLazyListState()
    // Built from the same listState that the list receives below, so the toolbar follows the
    // list's scroll position; a separate state would leave the toolbar unaware of scrolling.
    val scrollState = rememberToolbarScrollState(listState)
    Column(modifier = modifier
        .fillMaxSize()
        .background(color = ThemeAccessor.colors.background)
        .systemBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null title, for example before any state arrives, is shown as an empty string rather
        // than failing.
        val s = title ?: ""
        Toolbar(
            modifier = Modifier,
            title = s,
            scrollState = scrollState,
            // Remembered once, without keys
            onBack = remember { { model.onBackClick() } })
        // The list's own view model is created from settings that this screen's model builds.
        WorkoutManagementLazyColumn(
            modifier = Modifier.fillMaxSize(),
            viewModel = rememberWorkoutManagementViewModel(
                settings = model.createPreviewNavigation()
            ),
            lazyListState = listState,
            backgroundColor = ThemeAccessor.colors.background,
            contentPadding = PaddingValues(bottom = 24.dp),
            itemPadding = PaddingValues(start = 16.dp, end = 16.dp),
            header = {
                item {
                    // Placed as the first list item, so this large title scrolls away with the
                    // content while the small toolbar stays.
                    BigToolbar(
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = 15.dp,
                            end = 8.dp,
                            bottom = 24.dp
                        ),
                        text = title ?: ""
                    )
                }
            },
            onOpenSetClicked = { exerciseId ->
                model.onRemoveSetClick(exerciseId)
            },
            onExerciseClicked = { setId, index ->
                model.onEditSetClick(index, setId)
            },
            onReplaceClicked = { setId, exerciseId, isAddition ->
                model.onExerciseSetSelected(setId, exerciseId, isAddition)
            },
            onAddClicked = {
                model.onAddExerciseClick()
            },
            onRemove = { index ->
                model.deleteExercise(index)
            }
        )
    }
}

/**
 * Stacks the back button over the small toolbar inside a Box.
 */
@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    scrollState: ToolbarScrollState,
    onBack: () -> Unit
) {
    Box(modifier = modifier) {
        // A fixed 80dp height gives the overlaid back button a known area to sit in.
        SmallToolbar(modifier = Modifier
            .fillMaxWidth()
            .height(80.dp), text = title, toolbarScrollState = scrollState)
        // Declared after SmallToolbar, so the Box draws it on top and it receives touches first.
        IconButton(
            onClick = onBack,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp),
            content = ToolbarComposables.toolbarLambda
        )
    }
}
