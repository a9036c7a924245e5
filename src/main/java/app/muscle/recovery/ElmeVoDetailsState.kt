/*
 * Immutable details state, by default with the default muscle load, male gender, and neither
 * loading nor editing.
 */
package app.muscle.recovery

import app.fitness.Gender
import app.muscle.MuscleLoad

data class ElmeVoDetailsState(
	val muscleLoad: MuscleLoad = MuscleLoad.default,
	val isLoading: Boolean = false,
	val isEditing: Boolean = false,
	val gender: Gender = Gender.MALE,
)
