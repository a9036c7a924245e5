/*
 * Pairs a preset exercise with optional repeats and duration, both null by default.
 */
package app.ui.state

public data class PersonalizedPlanExercise(val exercise: PresetExerciseId, val repeats: Int? = null, val duration: Int? = null)
