/*
 * Connects the view model provided by hiltViewModel to AddMelreNiaContent: it collects the model's
 * state flow and passes each state field down as a plain value. Each user callback goes back up to
 * exactly one model method. Data flows down from observeState, and events flow up through the
 * lambdas.
 */
package exercise.replace.alternatives

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.replace.exercise.alternatives.AddMelreNiaViewModel

@Composable
fun AddMelreNiaScreen(
    modifier: Modifier = Modifier,
    model: AddMelreNiaViewModel = hiltViewModel(),
) {
    // Reading the value of the collected state subscribes this composable, so each new emission
    // recomposes it with fresh fields.
    val uiState = model.observeState.collectAsState().value

    AddMelreNiaContent(
        modifier = modifier,
        title = uiState.title,
        exercises = uiState.searchSections,
        sections = uiState.sections,
        showBottomMenu = uiState.contentIsLoaded,
        searchValue = uiState.searchValue,
        addExerciseButtonsState = uiState.addExerciseState,
        onStart = remember { { model.trackScreenOnLoad() } },
        onExerciseClicked = remember<(String) -> Unit> { { model.selectExercise(it) } },
        onSearchValueChanged = remember<(String) -> Unit> { { model.updateSearch(it) } },
        onAddExercisesClicked = remember { { model.loadAddableExercises() } },
        onAddSupersetClicked = remember { { model.loadSuperSetExercises() } },
        onSearchClosed = remember { { model.onBackPressed() } },
        onAllExercisesClicked = remember { { model.openCategory() } },
        onByMuscleGroupClicked = remember { { model.openMuscleGroups() } },
        onByEquipmentClicked = remember { { model.openEquipment() } },
    )
}
