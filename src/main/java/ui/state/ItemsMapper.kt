/*
 * Turns a selected exercise and its alternatives into ordered, immutable sections for an exercise
 * selection list, and resolves localized labels for optional or required items. The selected
 * exercise always comes first and the alternatives second. Each section is left out when it has no
 * data, so the result holds zero, one or two sections. Every item image goes through
 * replaceCoachPlaceholders with the given gender, and all titles come from the injected
 * ResourceProvider.
 */
package ui.state

import app.exercise.resources.ExerciseStrings
import app.exercise.selection.ExerciseCategoryItemUiState
import app.exercise.selection.ExerciseCategorySectionUiState
import app.fitness.Gender
import app.measurement.ResourceProvider
import app.resources.DrawableIds
import app.workout.ExerciseTemplate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import workout.replaceCoachPlaceholders

class ItemsMapper(
    private val resourceProvider: ResourceProvider,
) {
    fun buildItems(
        selectedExercise: ExerciseTemplate?,
        exerciseAlternatives: List<ExerciseTemplate>,
        gender: Gender,
        showCheckbox: Boolean,
    ): ImmutableList<ExerciseCategorySectionUiState> {
        val items = mutableListOf<ExerciseCategorySectionUiState>()
        // With a null selection and an empty alternatives list, neither section is added and an
        // empty list is returned.
        if (selectedExercise != null ) {
            // The selected exercise gets a one-item section with a fixed checkboxSelected right
            // icon. showCheckbox is not applied here, so isCheckBoxVisible keeps its default.
            items.add(
                ExerciseCategorySectionUiState(
                    title = resourceProvider.getString(ExerciseStrings.selectedExerciseTitle),
                    exercises = persistentListOf(
                        ExerciseCategoryItemUiState(
                            id = selectedExercise.uuid,
                            image = replaceCoachPlaceholders(
                                selectedExercise.previewTemplate,
                                gender,
                            ),
                            muscleLoadImage = selectedExercise.muscleGroupsImage,
                            title = selectedExercise.title,
                            rightIcon = DrawableIds.checkboxSelected,
                        )
                    ),
                ),
            )
        }
        // Alternatives section
        if (exerciseAlternatives.isNotEmpty()) {
            // Each alternative becomes one item, in input order and without de-duplication. Its
            // checkbox visibility follows showCheckbox, and it has no right icon. For example,
            // three alternatives with showCheckbox set to false give three items with hidden
            // checkboxes.
            items.add(
                ExerciseCategorySectionUiState(
                    title = resourceProvider.getString(ExerciseStrings.alternativesTitle),
                    exercises = exerciseAlternatives.map { exercise ->
                        ExerciseCategoryItemUiState(
                            id = exercise.uuid,
                            image = replaceCoachPlaceholders(
                                exercise.previewTemplate,
                                gender,
                            ),
                            muscleLoadImage = exercise.muscleGroupsImage,
                            title = exercise.title,
                            isCheckBoxVisible = showCheckbox,
                        )
                    }.toImmutableList(),
                ),
            )
        }

        // Converting the list to an immutable one means callers cannot change the returned
        // sections.
        return items.toImmutableList()
    }

    /**
     * Picks one of two localized strings from the flag alone: true gives the optional label and
     * false gives the required label.
     */
    fun label(
        isOptional: Boolean,
    ): String =
        if (isOptional) {
            resourceProvider.getString(ExerciseStrings.optionalLabel)
        } else {
            resourceProvider.getString(ExerciseStrings.requiredLabel)
        }
}
