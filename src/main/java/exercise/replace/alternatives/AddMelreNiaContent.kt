/*
 * Builds a screen for picking exercises, where an overlay of add buttons wraps a base list screen
 * with a searchable exercise list in its top bar and category sections in its body. An exercise
 * click from search or from a section reaches the same onExerciseClicked callback with a String.
 * The local isSearchExpanded flag is written through the base screen's callback and read by the
 * overlay, so the two share it. The system back press and the on-screen back button both call
 * onSearchClosed.
 */
package exercise.replace.alternatives

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.exercise.selection.ExerciseCategorySectionUiState as Exercise
import app.exercise.selection.AddExerciseButtonsState
import app.exercise.selection.ExerciseCategorySectionUiState
import compose.utils.ResumeEffect
import exercise.category.composable.ExerciseListBaseScreen
import exercise.category.composable.exercisesBlock
import exercise.category.composable.SearchLazyColumn
import exercise.category.composable.addExerciseOverlay
import kotlinx.collections.immutable.ImmutableList

/**
 * All data comes in as parameters and every action goes out through a callback, so the only state
 * this function keeps is the search-expanded flag.
 */
@Composable
fun AddMelreNiaContent(
    modifier: Modifier = Modifier,
    title: String,
    exercises: ImmutableList<Exercise>?,
    sections: ImmutableList<ExerciseCategorySectionUiState>,
    showBottomMenu: Boolean,
    searchValue: String,
    addExerciseButtonsState: AddExerciseButtonsState?,
    onStart: () -> Unit,
    onExerciseClicked: (String) -> Unit = {},
    onSearchValueChanged: (String) -> Unit = {},
    onAddExercisesClicked: () -> Unit = {},
    onAddSupersetClicked: () -> Unit = {},
    onSearchClosed: () -> Unit = {},
    onAllExercisesClicked: () -> Unit,
    onByMuscleGroupClicked: () -> Unit,
    onByEquipmentClicked: () -> Unit,
) {

    // Kept in remember so it survives recomposition; it starts false even though the base screen
    // is always told searchExpanded is true.
    val isSearchExpanded = remember { mutableStateOf(false) }

    // onStart is handed to ResumeEffect rather than called directly during composition.
    ResumeEffect(onStart)

    // While this composable is in composition, a system back press closes search instead of
    // running the default back behaviour.
    BackHandler(onBack = onSearchClosed)

    // The overlay passes topPadding and bottomPadding to this lambda; topPadding sets both the
    // screen's bottom padding and the search list's bottomPadding, while bottomPadding becomes the
    // body's content padding.
    modifier.addExerciseOverlay(
        addExerciseButtonsState = addExerciseButtonsState,
        onAddExercisesClicked = onAddExercisesClicked,
        onAddSupersetClicked = onAddSupersetClicked,
        isSearchExpanded = isSearchExpanded,
    ) { topPadding, bottomPadding ->

        ExerciseListBaseScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = topPadding),
            title = title,
            searchValue = searchValue,
            searchExpanded = true,
            contentPadding = PaddingValues(bottom = bottomPadding),
            onSearchExpandedChanged = { isSearchExpanded.value = it },
            onSearchChanged = onSearchValueChanged,
            onBackClicked = onSearchClosed,
            topBar = {
                SearchLazyColumn(
                    bottomPadding = topPadding.value,
                    exercises = exercises,
                    query = searchValue,
                    onItemClicked = onExerciseClicked,
                ) {item {
                    // The search list always ends with the browse menu, whatever showBottomMenu
                    // says.
                    BottomMenu(
                        onAllExercisesClicked = onAllExercisesClicked,
                        onByMuscleGroupClicked = onByMuscleGroupClicked,
                        onByEquipmentClicked = onByEquipmentClicked,
                    )
                }}
            },
            content = {
                sections.forEach { section ->
                    exercisesBlock(
                        section = section,
                        onItemClicked = onExerciseClicked,
                    )
                }

                if (showBottomMenu) {
                    // Placed after every section, so the menu is the body's last item; with
                    // showBottomMenu false the body shows only the sections.
                    item {
                        BottomMenu(
                            onAllExercisesClicked = onAllExercisesClicked,
                            onByMuscleGroupClicked = onByMuscleGroupClicked,
                            onByEquipmentClicked = onByEquipmentClicked,
                        )
                    }
                }
            }
        )

    }
}
