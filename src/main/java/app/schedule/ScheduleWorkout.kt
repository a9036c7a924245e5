/*
 * Holds one scheduled workout's identifiers, type, flags, duration and exercise previews; resultId
 * may be null.
 */
package app.schedule

data class ScheduleWorkout(
    val id: String,
    val resultId: String?,
    val type: String,
    val isRecovery: Boolean,
    val isCompleted: Boolean,
    val duration: Int,
    val exercisePreviews: List<ExercisePreview>
)
