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
    // Reading `.value` here subscribes this composable, so every new `uiState` emission recomposes
    // the screen.
    val uiState = model.uiState.collectAsState().value

    AddMelreNiaContent(
        modifier = modifier,
        title = uiState.title,
        searchSections = uiState.searchSections,
        exerciseSections = uiState.sections,
        contentIsLoaded = uiState.contentIsLoaded,
        searchValue = uiState.searchValue,
        addMelreNiaState = uiState.addExerciseState,
        onBackClicked = remember { { model.onBackClicked() } },
        onSearchValueChanged = remember<(String) -> Unit> { { model.onSearchValueChanged(it) } },
        onSearchActionSelected = remember<(String) -> Unit> { { model.onSearchActionSelected(it) } },
        onScrollStarted = remember { { model.onScrollStarted() } },
        onScrollEnded = remember { { model.onScrollEnded() } },
        onAllExercisesClicked = remember { { model.onAllExercisesClicked() } },
        onByMuscleGroupClicked = remember { { model.onByMuscleGroupClicked() } },
        onByEquipmentClicked = remember { { model.onByEquipmentClicked() } },
        onAlternativeSelected = remember { { model.onAlternativeSelected() } },
    )
}
