/*
 * Block-level sync payload with its name, type, rest and set results.
 */
package app.workout

data class WorkoutSyncBlockResult(
    val repeats: Int,
    val name: String,
    val type: String,
    val restTime: Int,
    val results: List<WorkoutSyncSetResult>
)
