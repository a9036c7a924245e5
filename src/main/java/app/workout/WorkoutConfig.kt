/*
 * Snapshots a workout session: timing, status, current set and exercise position, disabled or
 * skipped sets, pauses and per-set durations.
 */
package app.workout

data class WorkoutConfig(
    val workoutId: String,
    val startTime: Long,
    val endTime: Long,
    val status: WorkoutStatus = WorkoutStatus.CREATED,
    val isCustom: Boolean,
    val currentWorkoutStateId: String,
    val currentSetId: String? = null,
    val currentSetState: SetState? = null,
    val currentExercisePrimaryId: String? = null,
    val currentExerciseRound: Int? = null,
    val clientWorkoutId: String,
    val disabledSets: Set<String>,
    val manuallySkippedSets: Set<String>,
    val pauses: List<WorkoutPause> = emptyList(),
    val setDurations: List<SetDuration> = emptyList()
) {
    enum class SetState {
        STARTED,
        IN_PROGRESS,
        COMPLETED;

        companion object {
            /**
             * Matches the exact constant name, so lowercase "started" yields null.
             */
            fun fromName(name: String?): SetState? =
                SetState.entries.firstOrNull { it.name == name }
        }
    }

    /**
     * An endTime of zero or below gives 0; otherwise the millisecond span is truncated to seconds,
     * e.g. 90500 ms gives 90.
     */
    val elapsedSeconds: Long
        get() = if (endTime <= 0) 0L else (endTime - startTime) / 1000L
}
