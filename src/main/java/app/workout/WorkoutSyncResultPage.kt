/*
 * One page of sync results; previous is private, so only next is readable outside.
 */
package app.workout

data class WorkoutSyncResultPage(
    val next: String?,
    private val previous: String?,
    val results: List<WorkoutSyncResult>,
)
