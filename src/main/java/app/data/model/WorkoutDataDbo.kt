/*
 * Carries the descriptive and numeric details of a single workout, grouped with its duration and
 * muscle load.
 */
package app.data.model

/**
 * Fields typed nullable may be absent, while the muscle group lists, counts and the calisthenics
 * flag must always be given.
 */
data class WorkoutData(
    val name: String,
    val intensity: String,
    val duration: WorkoutDurationDbo,
    val time: Int,
    val presetName: String,
    val presetType: String,
    val zingTip: String?,
    val goodFor: List<String>?,
    val totalRounds: Int,
    val description: String?,
    val muscleLoad: MuscleLoadDbo?,
    val muscleGroupsPrimary: List<String>,
    val muscleGroupsSecondary: List<String>,
    val mobility: Int,
    val relax: Int,
    val stretch: Int,
    val metMax: Float?,
    val metAverage: Float?,
    val isCalisthenics: Boolean
)
