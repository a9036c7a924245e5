/*
 * Shows the exercise category screen. It collects the view model's state and passes each field to
 * ExercisesCategoryContent, and it sends every user action, the system back gesture and each
 * ResumeEffect run back to the view model.
 */
package exercise.category.composable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.replace.exercise.category.ExerciseCategoryViewModel
import compose.utils.ResumeEffect

@Composable
fun ExerciseCategoryScreen(
    modifier: Modifier = Modifier,
    model: ExerciseCategoryViewModel = hiltViewModel(),
) {
    // The `by` delegate re-reads the latest state on each recomposition, so every value passed
    // below comes from the same snapshot.
    val state by model.state.collectAsState()
    // System back goes to the same handler as the on-screen back button, so both ways of closing
    // use one view-model method.
    BackHandler(onBack = model::onCloseClicked)
    // Whenever ResumeEffect runs this block, the confirm handler is called again.
    ResumeEffect {
        model.onConfirmClicked()
    }
    ExercisesCategoryContent(
        modifier = modifier,
        title = state.title,
        searchSections = state.searchSections,
        sections = state.sections,
        searchValue = state.searchValue,
        addExerciseState = state.addExerciseState,
        onItemClicked = { model.selectExercise(it) },
        onSearchChanged = model::updateSearch,
        onAddExercisesClicked = model::loadAddableExercises,
        onAddSetClicked = model::loadSuperSetExercises,
        onBackClicked = model::onCloseClicked,
    )
}
