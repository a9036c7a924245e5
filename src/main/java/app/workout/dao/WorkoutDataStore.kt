package app.workout.dao

import app.data.model.ExercisePlanWithExercises
import app.data.model.Workout
import app.data.model.WorkoutExerciseDbo
import app.data.model.WorkoutExercisesSetDbo
import kotlinx.coroutines.flow.Flow

/**
 * Interface for workout data operations.
 *
 * This interface defines the contract for storing and retrieving workouts (table workout), their
 * exercise plans (table exercises_plan) and exercises (table exercises). WorkoutExerciseDao_Impl
 * is its Room implementation.
 */
interface WorkoutDataStore {

    /**
     * Remove one exercise record.
     *
     * @param exercise The exercise to remove
     */
    suspend fun deleteExercise(exercise: WorkoutExerciseDbo)

    /**
     * Update a stored workout.
     *
     * @param exercise The workout to save
     */
    suspend fun updateExercise(exercise: Workout)

    /**
     * Update a single exercise record, not a whole workout.
     */
    suspend fun updateExerciseDbo(exercise: WorkoutExerciseDbo)

    /**
     * Remove every exercise plan of a workout.
     *
     * @param exerciseId The workout ID
     */
    suspend fun deleteAllExercisePlans(exerciseId: String)

    suspend fun deleteAllExerciseInWorkoutStatement()

    suspend fun deleteAllWorkouts()

    suspend fun deleteExercisePlans()

    /**
     * Clear all workouts, exercises and exercise plans.
     */
    suspend fun deleteEverything() {
        deleteAllExerciseInWorkoutStatement()
        deleteAllWorkouts()
        deleteExercisePlans()
    }

    /**
     * Replace [exercise] with [otherExercise].
     */
    suspend fun updateExerciseWithWorkout(exercise: WorkoutExerciseDbo, otherExercise: WorkoutExerciseDbo) {
        deleteExercise(exercise)
        saveAllExercises(listOf(otherExercise))
    }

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
        saveEverything(workouts, workoutSets, exercises)
    }

    /**
     * Replace the sets of a workout.
     *
     * @param id The workout ID
     * @param sets The sets of the workout
     */
    suspend fun saveAllWithId(id: String, sets: List<WorkoutExercisesSetDbo>) {
        deleteAllExercisePlans(id)
        saveAllWorkoutExercisePlans(sets)
        val exercises = sets.flatMap { it.exercises }
        saveAllExercises(exercises)
    }

    /**
     * Get a workout by ID.
     *
     * @param workoutId The ID of the workout
     * @return The workout, or null if not found
     */
    suspend fun getWorkout(workoutId: String): Workout?

    /**
     * Get a flow of workout changes by ID.
     */
    fun getWorkoutFlow(workoutId: String): Flow<Workout?>

    /**
     * Get a flow of all workout changes.
     */
    fun getWorkoutsFlow(): Flow<List<Workout>>

    /**
     * Get a flow of a workout's exercise plans with their exercises.
     */
    fun getExerciseFlow(workoutId: String): Flow<List<ExercisePlanWithExercises>>

    /**
     * Get a flow of the exercises of one exercise plan.
     */
    fun getPlanExercisesFlow(workoutPlanId: String): Flow<List<WorkoutExerciseDbo>>

    /**
     * Get a flow of the exercise at [exerciseIndex] in one exercise plan.
     */
    fun getExerciseById(exerciseIndex: Int, workoutId: String): Flow<WorkoutExerciseDbo?>

    suspend fun findExercise(id: String): WorkoutExerciseDbo?

    /**
     * Load every exercise plan with its exercises.
     */
    suspend fun clearPendingPlans(): List<ExercisePlanWithExercises>

    suspend fun getExercisePlan(id: String): ExercisePlanWithExercises?

    suspend fun saveAllWorkoutExercisePlans(exercises: List<WorkoutExercisesSetDbo>)

    suspend fun saveAllExercises(exercises: List<WorkoutExerciseDbo>)

    /**
     * saveAll derives plans and exercises from workouts, so all three lists describe the
     * same records. Implementations should store them together.
     */
    suspend fun saveEverything(
        workouts: List<Workout>,
        plans: List<WorkoutExercisesSetDbo>,
        exercises: List<WorkoutExerciseDbo>
    )

    suspend fun getAllExercisePlans(workoutId: String): List<ExercisePlanWithExercises>
}
