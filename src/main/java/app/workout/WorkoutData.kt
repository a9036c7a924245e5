/*
 * Holds a workout's descriptive content and metrics: name, intensity, duration, preset, rounds,
 * muscle load and groups, mobility, relax and stretch amounts, MET figures, and the calisthenics
 * flag that Workout.kind checks first.
 */
package app.workout

import app.muscle.MuscleLoad

data class WorkoutData(
    val name: String,
    val intensity: Intensity?,
    val duration: WorkoutDuration,
    val time: Int,
    val presetName: String,
    val presetType: String,
    val zingTip: String?,
    val goodFor: List<*>,
    val totalRounds: Int,
    val description: String,
    val completionInfo: CompletionScreen,
    val muscleLoad: MuscleLoad?,
    val muscleGroupsPrimary: List<*>,
    val muscleGroupsSecondary: List<*>,
    val mobility: Int,
    val relax: Int,
    val stretch: Int,
    val metMax: Float?,
    val metAverage: Float?,
    val isCalisthenics: Boolean
)
