/*
 * Builds the labels and enabled flags of the two add buttons from how many exercises the shared
 * selection holds, and copies that selection back into each item's checkbox state. buildState
 * reads the count once, so both buttons are built from the same number. refreshSelection writes
 * each item's observable checkbox flag in place, so the list redraws without being rebuilt.
 */
package app.exercise.selection

import app.exercise.resources.ExerciseStrings
import app.exercise2.ExerciseSelection
import app.measurement.ResourceProvider
import app.workout.Environment

class AddExerciseButtonsStateMapper(
    private val selectedExercisesHolder: ExerciseSelection,
    private val resourceProvider: ResourceProvider
) {

    fun buildState(environment: Environment): AddExerciseButtonsState {
        val selectedCount = selectedExercisesHolder.count

        val addExercisesButton = AddExerciseButton(
            text = if (selectedCount == 0)
                resourceProvider.getString(ExerciseStrings.addExercises)
            else
                resourceProvider.getString(ExerciseStrings.addExercisesWithCount, selectedCount),
            isActive = selectedCount != 0
        )

        // At home, any selection of two or more enables a superset. At the gym it takes two or
        // three: with four selected, the gym button shows the count-3 label but stays disabled.
        val addSupersetButton = when (environment) {
            Environment.HOME -> AddExerciseButton(
                text = resourceProvider.getString(ExerciseStrings.addSupersetHome),
                isActive = selectedCount >= 2
            )
            Environment.GYM -> AddExerciseButton(
                text = if (selectedCount >= 3)
                    resourceProvider.getString(ExerciseStrings.addSupersetGymWithCount, 3)
                else
                    resourceProvider.getString(ExerciseStrings.addSupersetGym),
                isActive = selectedCount in 2..3
            )
        }

        return AddExerciseButtonsState(addExercisesButton, addSupersetButton)
    }

    fun refreshSelection(sections: List<ExerciseCategorySectionUiState>?) {
        // Null sections leave every checkbox unchanged.
        sections?.forEach { section ->
            section.exercises.forEach { item ->
                item.isCheckBoxSelected.value = selectedExercisesHolder.isSelected(item.id)
            }
        }
    }
}
