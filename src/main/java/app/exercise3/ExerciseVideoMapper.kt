/*
 * Builds the UI state for one fitness test exercise: the title text comes from the resource
 * provider, and the video asset depends on gender.
 */
package app.exercise3

import app.fitness.Gender
import app.measurement.ResourceProvider
import fitness.state.ExerciseInfoUiState
import fitness.state.ExerciseStatsUiState
import fitness.state.ExerciseTestType
import fitness.state.FitnessTestExerciseUiState

class ExerciseVideoMapper(private val resourceProvider: ResourceProvider) {

    fun map(res: ExerciseTestType, gender: Gender): FitnessTestExerciseUiState {
        val name = resourceProvider.getString(res.title)
        // Only a normalized FEMALE gender picks the female video; every other value gets the male
        // one.
        val uri = "asset:///videos/${
            if (gender.normalize() == Gender.FEMALE) res.femaleVideo else res.maleVideo
        }"
        return FitnessTestExerciseUiState(
            info = ExerciseInfoUiState(name, uri, 5),
            stats = ExerciseStatsUiState(isRunningBar = res == ExerciseTestType.RUNNING),
        )
    }
}
