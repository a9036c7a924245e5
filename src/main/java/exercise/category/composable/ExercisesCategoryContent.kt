/*
 * Lays out the category exercise list inside addExerciseOverlay, which receives the add-exercise
 * button state and callbacks and hands two padding values to the pagerContent lambda. Inside that
 * lambda, ExerciseListBaseScreen gets the title, search field and back action. Its topBar holds a
 * SearchLazyColumn for the search results, and its body holds one exercisesBlock per section. The
 * isSearchExpanded flag is the only state kept here: the list writes it through
 * onSearchExpandedChanged, and the overlay holds the same object.
 */
package exercise.category.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.exercise.selection.AddExerciseButtonsState
import app.exercise.selection.ExerciseCategorySectionUiState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ExercisesCategoryContent(
    modifier: Modifier = Modifier,
    title: String,
    searchSections: ImmutableList<ExerciseCategorySectionUiState>?,
    sections: ImmutableList<ExerciseCategorySectionUiState>,
    searchValue: String = "",
    addExerciseState: AddExerciseButtonsState? = null,
    onItemClicked: (String) -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
    onAddExercisesClicked: () -> Unit = {},
    onAddSetClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // remember keeps the flag across recompositions. It lives only in this composable, not in the
    // view model, and starts as false.
    val isSearchExpanded = remember {
        mutableStateOf(false)
    }
    // The MutableState object itself is passed, not its current value, so the overlay and the
    // list's callback share a single flag.
    addExerciseOverlay(
        modifier = modifier,
        addExerciseState = addExerciseState,
        onAddExercisesClicked = onAddExercisesClicked,
        onAddSetClicked = onAddSetClicked,
        isSearchExpanded = isSearchExpanded,
        pagerContent = { topContentPadding, bottomContentPadding ->
            ExerciseListBaseScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = topContentPadding),
                title = title,
                searchValue = searchValue,
                searchExpanded = true,
                contentPadding = PaddingValues(bottom = bottomContentPadding),
                onSearchExpandedChanged = {
                    isSearchExpanded.value = it
                },
                onSearchChanged = onSearchChanged,
                onBackClicked = onBackClicked,
                topBar = {
                    SearchLazyColumn(
                        bottomPadding = topContentPadding.value,
                        exercises = searchSections,
                        query = searchValue,
                        onItemClicked = onItemClicked,
                    )
                },
            ) {
                // Sections are emitted in list order, and an empty list adds no blocks. Both the
                // search results and the section items report a tap through the same
                // onItemClicked.
                for (section in sections) {
                    exercisesBlock(
                        section = section,
                        onItemClicked = onItemClicked,
                    )
                }
            }
        },
    )
}
