/*
 * Produces the exercise templates offered for one environment and merge strategy. It loads every
 * template from the store and keeps those whose allowed training locations include the
 * environment's location and whose training mode fits the strategy. It then reduces entries that
 * share a title to one each. The two private checks are pure and are only called from the filter
 * in loadAvailable.
 */
package app.exercise.templates

import app.data.repository.SyncStateStore
import app.fitness.TrainingLocation
import app.workout.Environment
import app.workout.ExerciseTemplate
import app.workout.ExerciseTemplate.TrainingMode

class AvailableTemplatesUseCase(
    private val repository: SyncStateStore,
) {
    private fun supportsLocation(
        template: ExerciseTemplate,
        environment: Environment,
    ): Boolean {
        // Any environment other than GYM maps to the HOME location, so this check only tells gym
        // apart from everything else.
        val location = if (environment == Environment.GYM) TrainingLocation.GYM else TrainingLocation.HOME

        return location in template.availableForTrainingEnvironments
    }

    private fun matchesMode(
        template: ExerciseTemplate,
        environment: Environment,
        mergeStrategy: MergeStrategy,
    ): Boolean =
        when (mergeStrategy) {
            MergeStrategy.ADD -> {
                val isHome = environment == Environment.HOME

                // With ADD, home accepts TIME or BOTH, and every other environment accepts REPEATS
                // or BOTH; e.g. a REPEATS-only template passes at GYM but fails at HOME.
                val validOption = if (isHome) TrainingMode.TIME else TrainingMode.REPEATS
                (template.trainingMode == TrainingMode.BOTH || template.trainingMode == validOption)
            }

            // With REPLACE, only home restricts the mode (TIME or BOTH); any other environment
            // accepts every mode.
            MergeStrategy.REPLACE -> {
                if (environment == Environment.HOME) {
                    template.trainingMode == TrainingMode.BOTH || template.trainingMode == TrainingMode.TIME
                } else {
                    true
                }
            }
        }

    suspend fun loadAvailable(
        environment: Environment,
        mergeStrategy: MergeStrategy,
    ): List<ExerciseTemplate> {
        val filteredTitles =
            repository
                .clearSyncState()
                .filter { supportsLocation(it, environment) && matchesMode(it, environment, mergeStrategy) }

        // groupBy keeps titles in the order they are first seen, so the result follows the
        // position of each title's first template.
        val rLoad = filteredTitles.groupBy { it.title }
        return rLoad.map { group ->
            if (group.value.size > 1) {
                // Among duplicates, the one tied to a single environment wins; if none is, the
                // first duplicate is kept.
                group.value.firstOrNull { it.availableForTrainingEnvironments.size == 1 } ?: group.value.first()
            } else {
                group.value.first()
            }
        }
    }
}
