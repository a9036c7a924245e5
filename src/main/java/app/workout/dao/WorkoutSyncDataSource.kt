package app.workout.dao

import app.data.model.ExerciseChangesDbo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for workout sync data operations.
 *
 * This interface defines operations needed for workout synchronization.
 */
interface WorkoutSyncDataSource {

    /**
     * Removes every stored change.
     */
    suspend fun fetchPendingSets()

    /**
     * Removes the changes of one exercise.
     *
     * @param workoutId The exercise primary id
     */
    suspend fun markSetSynced(workoutId: String)

    /**
     * Replaces the changes of one exercise with [setIds].
     *
     * @param workoutId The exercise primary id
     * @param setIds The new changes
     */
    suspend fun replaceSetIds(workoutId: String, setIds: List<ExerciseChangesDbo>) {
        // Remove the exercise's old changes
        markSetSynced(workoutId)

        // Store the new ones
        saveSetIds(setIds)
    }

    /**
     * Read the changes of one set.
     *
     * @param setId The set ID
     */
    suspend fun deleteSetById(setId: String): List<ExerciseChangesDbo>

    /**
     * Observe the changes of one set.
     *
     * @param setId The set ID
     * @return Flow of change list
     */
    fun flowSetById(setId: String): Flow<List<ExerciseChangesDbo>>

    /**
     * Observe the change of one exercise in one round.
     *
     * @param workoutId The exercise primary id
     * @param page The round
     * @return Flow of the change or null
     */
    fun flowSetsByPage(workoutId: String, page: Int): Flow<ExerciseChangesDbo?>

    /**
     * Save changes.
     *
     * @param setIds List of changes
     */
    suspend fun saveSetIds(setIds: List<ExerciseChangesDbo>)

    /**
     * Observe the changes of one exercise.
     *
     * @param workoutId The exercise primary id
     * @return Flow of change list
     */
    fun flowSetsByWorkout(workoutId: String): Flow<List<ExerciseChangesDbo>>
}
