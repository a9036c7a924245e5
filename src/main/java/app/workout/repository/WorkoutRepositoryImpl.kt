/*
 * Bridges Room-backed DAOs, a stats store and a remote workout API, mapping rows and network DTOs
 * to domain models and back. Writes that change an exercise's round count together with its stored
 * set changes run on the IO dispatcher inside one Room transaction, so both commit or neither
 * does. updateExercise adds one round and updateExerciseSets removes one, so each call should be
 * paired with the other. Observation methods map DAO flows to domain flows, and
 * observeExerciseSets also merges every set with its live change rows through changesCombiner.
 * Only saveWorkout and removeExercise call the network.
 */
package app.workout.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.coroutines.AppDispatchers
import app.data.repository.WorkoutStore
import app.workout.Exercise
import app.workout.ExerciseChanges
import app.workout.ExerciseFilter
import app.workout.ExerciseRoundProgress
import app.workout.Workout
import app.workout.WorkoutSet
import converters.SetOrderAssigner
import app.workout.dao.WorkoutDataStore
import app.workout.dao.WorkoutRecordSource
import app.workout.dao.WorkoutSyncDataSource
import app.workout.data.WorkoutStats
import app.workout.dto.ExerciseChangesMapper
import app.workout.dto.WorkoutMapper
import app.workout.dto.WorkoutMapper2
import app.workout.dto.ResultMapper
import app.data.model.ExerciseProgressDbo
import app.data.model.Workout as WorkoutDbo
import coach.zing.fitness.workout.data.api.WorkoutApi
import coach.zing.fitness.workout.data.models.UpdateWorkoutDataDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own, so all state lives in the injected DAOs, stats store and
 * database.
 */
class WorkoutRepositoryImpl(
    private val roomDatabase: RoomDatabase,
    private val workoutApi: WorkoutApi,
    private val workoutDao: WorkoutDataStore,
    private val exerciseChangesDao: WorkoutSyncDataSource,
    private val workoutDataStore: WorkoutStats,
    private val mapper: WorkoutMapper,
    private val mapperNetwork: WorkoutMapper2,
    private val progressDao: WorkoutRecordSource,
    private val progressMapper: ResultMapper,
    private val exerciseChangesMapper: ExerciseChangesMapper,
    private val changesCombiner: SetOrderAssigner,
    private val appDispatchers: AppDispatchers
) : WorkoutStore {

    override suspend fun updateExerciseSets(
        workoutId: String,
        sets: List<ExerciseChanges>
    ) {
        withContext(appDispatchers.ioDispatcher) {
            // requireNotNull throws before any write, so a missing exercise aborts the transaction
            // and leaves both tables unchanged.
            roomDatabase.withTransaction {
                requireNotNull(workoutDao.findExercise(workoutId))
                    .let {
                        // Decrements by one. For example, rounds 3 becomes 2. updateExercise
                        // applies the matching +1.
                        val new = it.copy(rounds = it.rounds - 1)
                        workoutDao.updateExerciseDbo(new)
                    }
                exerciseChangesDao.replaceSetIds(
                    workoutId,
                    sets.map { exerciseChangesMapper.toExerciseChangesDbo(it) }
                )
            }
        }
    }

    /**
     * Deletes every row through deleteEverything and then resets the stored stats, without
     * fetching anything.
     */
    override suspend fun loadWorkouts() {
        workoutDao.deleteEverything()
        workoutDataStore.clearWorkoutStats()
    }

    /**
     * Returns null when no workout row exists for the id.
     */
    override suspend fun loadWorkoutById(workoutId: String): Workout? {
        return workoutDao.getWorkout(workoutId)?.let { mapper.toDomainWorkout(it) }
    }

    override fun observeWorkouts(): Flow<Int> {
        return workoutDataStore.getCompletedWorkoutsFlow()
    }

    override fun observeWorkout(setId: String): Flow<List<Exercise>> {
        return workoutDao.getPlanExercisesFlow(setId)
            .map { exercises -> exercises.map { mapper.toDomainExercise(it) } }
    }

    /**
     * Null rows are dropped, so the flow emits nothing until a matching exercise exists.
     */
    override fun observeWorkoutsByWeek(week: Int, setId: String): Flow<Exercise> {
        return workoutDao.getExerciseById(week, setId)
            .mapNotNull { it?.let { exercise -> mapper.toDomainExercise(exercise) } }
    }

    override suspend fun loadRecentWorkouts(): List<WorkoutSet> {
        return workoutDao.clearPendingPlans().map { mapper.toDomainWorkoutSet(it) }
    }

    /**
     * Only reads and maps the exercise, and throws IllegalArgumentException when none exists for
     * workoutId.
     */
    override suspend fun deleteWorkout(workoutId: String): Exercise {
        return mapper.toDomainExercise(requireNotNull(workoutDao.findExercise(workoutId)))
    }

    override suspend fun clearWorkouts() {
        // Bumps the completed-workouts counter in the stats store.
        workoutDataStore.incrementCompletedWorkouts()
    }

    override fun observeExercises(id: String): Flow<List<WorkoutSet>> {
        return workoutDao.getExerciseFlow(id)
            .map { sets -> sets.map { mapper.toDomainWorkoutSet(it) } }
    }

    override suspend fun loadExercises() {
        workoutDataStore.incrementWorkoutsNumber()
    }

    override fun observeExerciseSets(workoutId: String): Flow<List<WorkoutSet>> {
        // flatMapLatest cancels the previous combine when the exercise list changes, so change
        // flows for removed sets stop. distinctUntilChanged then drops emissions whose mapped
        // lists are equal.
        return workoutDao.getExerciseFlow(workoutId)
            .flatMapLatest { exercises ->
                // Every exercise is re-emitted merged with its latest stored changes. combine over
                // no flows emits nothing, so a workout without sets emits an empty list instead.
                if (exercises.isEmpty()) flowOf(emptyList()) else combine(
                    exercises.map { exercise ->
                        exerciseChangesDao.flowSetById(exercise.set.recordId)
                            .map { changes -> changesCombiner.applyChanges(exercise, changes) }
                    }
                ) { it.toList() }
            }
            .map { exercises -> exercises.map { mapper.toDomainWorkoutSet(it) } }
            .distinctUntilChanged()
    }

    override suspend fun saveWorkout(
        exercise: ExerciseFilter
    ): String {
        // The request carries a single generator config, and every workout in the response is
        // saved locally.
        val response = workoutApi.generateWorkout(listOf(mapperNetwork.toGeneratorConfigDto(exercise)))
        workoutDao.saveAll(response.workouts.map { mapperNetwork.fromWorkoutDto(it) })
        // first() throws NoSuchElementException if the response holds no workouts, and this
        // happens after saveAll has run.
        return response.workouts.first().uuid
    }

    override suspend fun removeExercise(workoutId: String) {
        val workout = requireNotNull(workoutDao.getWorkout(workoutId))
        // Each plan is merged with the change rows returned by deleteSetById, so the upload
        // carries the latest local edits.
        val exercises = workoutDao.getAllExercisePlans(workoutId).map { exercise ->
            changesCombiner.applyChanges(
                exercise,
                exerciseChangesDao.deleteSetById(exercise.set.recordId)
            )
        }
        val response = workoutApi.updateWorkoutData(
            UpdateWorkoutDataDto(mapperNetwork.toWorkoutDto(workout, exercises))
        )
        // The comparison is exact and case-sensitive. Any other status returns without storing the
        // server's workout data.
        if (response.status != "ok") {
            return
        }
        workoutDao.updateExercise(
            workout.copy(workoutDataDbo = mapperNetwork.toWorkoutModel(response.workoutData))
        )
    }

    /**
     * In one transaction, adds a round and saves a single change row. For example, rounds 2
     * becomes 3.
     */
    override suspend fun updateExercise(
        workoutId: String,
        changes: ExerciseChanges
    ) {
        withContext(appDispatchers.ioDispatcher) {
            roomDatabase.withTransaction {
                requireNotNull(workoutDao.findExercise(workoutId)).let {
                    workoutDao.updateExerciseDbo(
                        it.copy(
                            rounds = it.rounds + 1
                        )
                    )
                }
                exerciseChangesDao.saveSetIds(
                    listOf(exerciseChangesMapper.toExerciseChangesDbo(changes))
                )
            }
        }
    }

    override suspend fun swapExercises(
        workoutId: String,
        exerciseId: String,
        oldExercise: Exercise,
        newExercise: Exercise
    ) {
        // The last progress entry is read before the swap so the check below sees the state before
        // the swap. An empty table yields null, and a non-null old id then never matches.
        val currentEntry = progressDao.getAllSnapshot().lastOrNull()
        workoutDao.updateExerciseWithWorkout(
            mapper.toDboExercise(oldExercise, workoutId, exerciseId),
            mapper.toDboExercise(newExercise, workoutId, exerciseId)
        )
        // When the replaced exercise is the one the latest progress entry points at, a fresh
        // progress row for the new exercise is inserted, with 0, nulls and false as its initial
        // fields.
        if (oldExercise.exercisePrimaryId == currentEntry?.exercisePrimaryId) {
            progressDao.insert(
                ExerciseProgressDbo(
                    newExercise.exercisePrimaryId,
                    newExercise.exerciseId,
                    exerciseId,
                    0,
                    null,
                    null,
                    null,
                    false
                )
            )
        }
    }

    override suspend fun loadWorkoutsSince(since: Long) {
        // Stores the given timestamp, and loadActiveWorkout reads it back.
        workoutDataStore.setLastFetchedTime(since)
    }

    override suspend fun findExercise(id: String): Flow<Workout> {
        // Null rows are skipped, so collectors only ever see existing workouts.
        return workoutDao.getWorkoutFlow(id)
            .mapNotNull { it?.let { workout -> mapper.toDomainWorkout(workout) } }
    }

    override suspend fun restoreWorkout(workoutId: String): WorkoutSet? {
        return workoutDao.getExercisePlan(workoutId)?.let { mapper.toDomainWorkoutSet(it) }
    }

    /**
     * Reads the counter that loadExercises increments.
     */
    override suspend fun countWorkouts(): Int {
        return workoutDataStore.getWorkoutsNumber()
    }

    override suspend fun loadWorkoutHistory() {
        // Increments the successful-workouts counter, which observeWorkoutHistory emits.
        workoutDataStore.incrementSuccessfulWorkouts()
    }

    override suspend fun archiveWorkout(workoutId: String): List<WorkoutSet> {
        // Read-only: maps the stored plans without applying their change rows.
        val q = workoutDao.getAllExercisePlans(workoutId)
        return q.map { mapper.toDomainWorkoutSet(it) }
    }

    override fun observeWorkoutHistory(): Flow<Int> {
        return workoutDataStore.getSuccessfulWorkoutsFlow()
    }

    override fun observeActiveWorkout(): Flow<List<Workout>> {
        // Workouts that map to null are dropped from each emitted list.
        return workoutDao.getWorkoutsFlow()
            .map { workouts -> workouts.mapNotNull { mapper.toDomainWorkout(it) } }
    }

    /**
     * Writes the sets, progress and changes in one transaction. When the caller passes null for
     * extra or rounds, the values already in the database are used instead.
     */
    override suspend fun replaceSets(
        workoutId: String,
        setIds: List<WorkoutSet>,
        rounds: List<ExerciseRoundProgress>?,
        extra: List<ExerciseChanges>?
    ) {
        withContext(appDispatchers.ioDispatcher) {
            roomDatabase.withTransaction {
                // If extra is null with two sets, deleteSetById runs for each set id and the two
                // result lists are flattened into one list. Both fallbacks read before any write
                // below.
                val changes = extra?.map { exerciseChangesMapper.toExerciseChangesDbo(it) }
                    ?: setIds.flatMap { exerciseChangesDao.deleteSetById(it.id) }
                val progress = rounds?.map { progressMapper.toExerciseDomain(it) }
                    ?: progressDao.getAllSnapshot()

                // Sets are saved first, then progress, then the change rows, and all three roll
                // back together if one fails.
                workoutDao.saveAllWithId(workoutId, setIds.map { mapper.toDboWorkoutSet(it) })
                progressDao.insertAll(progress)
                exerciseChangesDao.saveSetIds(changes)
            }
        }
    }

    override suspend fun loadActiveWorkout(): Long {
        // Returns the timestamp stored by loadWorkoutsSince.
        return workoutDataStore.getLastFetchedTime()
    }

}
