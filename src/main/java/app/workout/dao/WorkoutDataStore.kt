package app.workout.dao

import app.data.model.Workout
import app.data.model.WorkoutExerciseDbo
import app.data.model.WorkoutExercisesSetDbo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for workout data operations.
 *
 * This interface defines the contract for storing and retrieving workout data.
 */
interface WorkoutDataStore {

    /**
     * Save a workout.
     *
     * @param workout The workout to save
     */
    suspend fun upsertRecord(workout: Workout)

    /**
     * Remove a workout by ID.
     *
     * @param workoutId The ID of the workout to remove
     */
    suspend fun removeWorkout(workoutId: String)

    /**
     * Get a workout by ID.
     *
     * @param workoutId The ID of the workout
     * @return The workout, or null if not found
     */
    suspend fun fetchById(workoutId: String): Workout?

    /**
     * Get a flow of workout changes by ID.
     *
     * @param workoutId The ID of the workout
     * @return Flow of the workout
     */
    fun flowById(workoutId: String): Flow<Workout?>

    /**
     * Get all workouts.
     *
     * @return List of all workouts
     */
    suspend fun fetchAll(): List<Workout>

    /**
     * Get a flow of all workout changes.
     *
     * @return Flow of workout lists
     */
    fun getUpdates(): Flow<List<Workout>>

    /**
     * Clear all workouts.
     */
    suspend fun clearAll() {
        loadPending()
        flushPending()
        clearSyncState()
    }

    /**
     * Takes a single exercise record, not a whole workout. Whole workouts go through upsertRecord
     * or saveAll.
     */
    suspend fun updateRecord(exercise: WorkoutExerciseDbo)

    /**
     * Save multiple workouts together with their sets and exercises.
     *
     * @param workouts The list of workouts to save
     */
    suspend fun saveAll(workouts: List<Workout>) {
        // Flattens each workout's items into one set list, then each set's exercises into one
        // exercise list. Example: 2 workouts of 3 sets, each with 4 exercises, give 6 sets and 24
        // exercises. An empty workouts list passes three empty lists.
        val workoutSets = workouts.flatMap { it.items }
        val exercises = workoutSets.flatMap { it.exercises }
        replaceAll(workouts, workoutSets, exercises)
    }

    /**
     * Load set IDs by workout ID.
     *
     * @param workoutId The workout ID
     * @return List of set IDs
     */
    suspend fun loadSetIds(workoutId: String): List<String>

    /**
     * Save workout exercise set.
     *
     * @param workout The workout exercise to save
     */
    suspend fun insertRecord(workout: WorkoutExerciseDbo)

    /**
     * Mark workout exercises as synced.
     *
     * @param sets The exercises to mark
     */
    suspend fun markSynced(sets: List<WorkoutExerciseDbo>)

    /**
     * Get a flow of a workout by ID.
     *
     * @param workoutId The workout ID
     * @return Flow of the workout
     */
    fun flowOne(workoutId: String): Flow<Workout?>

    /**
     * Replace [forRemove] with [forInsert].
     */
    suspend fun replaceRecord(forRemove: WorkoutExerciseDbo, forInsert: WorkoutExerciseDbo) {
        insertRecord(forRemove)
        markSynced(listOf(forInsert))
    }

    /**
     * Get a flow of a workout by key.
     *
     * @param key The key
     */
    fun flowByKey(key: String): Flow<Workout?>

    /**
     * Replace the sets of a workout.
     *
     * @param workoutId The workout ID
     * @param sets The sets of the workout
     */
    suspend fun replaceForWorkout(workoutId: String, sets: List<WorkoutExercisesSetDbo>) {
        loadSetIds(workoutId)
        deleteAll(sets)
        val exercises = sets.flatMap { it.exercises }
        markSynced(exercises)
    }

    /**
     * Load the exercises of a workout.
     *
     * @param workoutId The workout ID
     * @return List of workout exercises
     */
    suspend fun loadByWorkout(workoutId: String): List<WorkoutExerciseDbo>

    /**
     * Remove a record by ID.
     *
     * @param id The ID
     */
    suspend fun removeById(id: String)

    /**
     * Clear all sync state.
     */
    suspend fun clearSyncState()

    /**
     * Flush all pending changes.
     */
    suspend fun flushPending()

    /**
     * Load pending workouts.
     *
     * @return List of pending workouts
     */
    suspend fun loadPending(): List<Workout>

    /**
     * Get a page of a workout's exercises.
     *
     * @param page The page number
     * @param workoutId The workout ID
     * @return Flow of workout exercises
     */
    fun flowByPage(page: Int, workoutId: String): Flow<List<WorkoutExerciseDbo>>

    /**
     * Takes whole set records. The exercises of those same sets are passed to markSynced right
     * after in replaceForWorkout.
     */
    suspend fun deleteAll(sets: List<WorkoutExercisesSetDbo>)

    /**
     * saveAll derives workoutSets and exercises from workouts, so all three lists describe the
     * same records. Implementations should store them together.
     */
    suspend fun replaceAll(
        workouts: List<Workout>,
        workoutSets: List<WorkoutExercisesSetDbo>,
        exercises: List<WorkoutExerciseDbo>
    )
}
