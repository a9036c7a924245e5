/*
 * Loads the exercise templates available for an environment and merge strategy, keeps those that
 * match one category, and returns them sorted by title.
 */
package app.exercise.templates

import app.workout.ExerciseTemplate
import java.util.Comparator
import timber.log.Timber

class TemplateCategoryFilter(
    private val filterTemplatesByEnvironmentUseCase: AvailableTemplatesUseCase,
) {
    suspend fun filterByCategory(
        categoryType: ui.state.CategoryType,
        categoryValue: String,
        environment: app.workout.Environment,
        recommendation: MergeStrategy
    ): List<app.workout.ExerciseTemplate> {
        val templates = filterTemplatesByEnvironmentUseCase.loadAvailable(environment, recommendation)

        val filtered = when (categoryType) {
            ui.state.CategoryType.ALL -> templates
            // The match is an exact string comparison against each template's primary muscle.
            ui.state.CategoryType.MUSCLE -> templates.filter { it.primaryMuscle == categoryValue }
            ui.state.CategoryType.EQUIPMENT -> templates.filter {
                // The category value is first converted to an ExerciseType, and only templates
                // whose equipment list contains that type are kept.
                it.equipment.contains(
                    app.workout.ExerciseType.fromValue(categoryValue)
                )
            }
            else -> {
                Timber.e("Unknown category type: $templates")
                return emptyList()
            }
        }

        // sortedWith is a stable sort, so templates with equal titles keep the order in which they
        // were loaded.
        return filtered.sortedWith(TemplateSortComparator())
    }

    private class TemplateSortComparator : Comparator<ExerciseTemplate> {
        override fun compare(o1: ExerciseTemplate, o2: ExerciseTemplate): Int =
            compareValues(o1.title, o2.title)
    }
}
