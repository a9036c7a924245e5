package app.workout.dao

import app.data.model.WorkoutExercisesSetDbo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for workout sync data operations.
 *
 * This interface defines operations needed for workout synchronization.
 */
interface WorkoutSyncDataSource {

    /**
     * Fetch sets that are pending synchronization.
     *
     * @return List of pending sets
     */
    suspend fun fetchPendingSets(): List<WorkoutExercisesSetDbo>

    /**
     * Mark a set as synced.
     *
     * @param workoutId The workout ID
     */
    suspend fun markSetSynced(workoutId: String)

    /**
     * Replace local set IDs with server set IDs.
     *
     * @param workoutId The workout ID
     * @param setIds The new set IDs from server
     */
    suspend fun replaceSetIds(workoutId: String, setIds: List<String>) {
        // Mark workout as synced
        markSetSynced(workoutId)

        // Replace local set IDs with server set IDs
        saveSetIds(setIds)
    }

    /**
     * Delete a set by ID.
     *
     * @param setId The set ID
     */
    suspend fun deleteSetById(setId: String)

    /**
     * Fetch a set by ID.
     *
     * @param setId The set ID
     * @return Flow of set or null
     */
    fun flowSetById(setId: String): Flow<WorkoutExercisesSetDbo?>

    /**
     * Fetch sets for a workout page.
     *
     * @param workoutId The workout ID
     * @param page The page number
     * @return Flow of set list
     */
    fun flowSetsByPage(workoutId: String, page: Int): Flow<List<WorkoutExercisesSetDbo>>

    /**
     * Save set IDs.
     *
     * @param setIds List of set IDs
     */
    suspend fun saveSetIds(setIds: List<String>)

    /**
     * Fetch sets by workout ID.
     *
     * @param workoutId The workout ID
     * @return Flow of set list
     */
    fun flowSetsByWorkout(workoutId: String): Flow<List<WorkoutExercisesSetDbo>>
}
