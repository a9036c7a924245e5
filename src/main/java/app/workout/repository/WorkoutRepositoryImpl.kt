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
import app.workout.WorkoutExercise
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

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
        // Both writes run in one transaction on the IO dispatcher, so the position change and the
        // replaced set ids are stored together or not at all.
        withContext(appDispatchers.ioDispatcher) {
            roomDatabase.withTransaction {
                workoutDao.fetchWorkoutSet(workoutId)
                    .let {
                        // Decrements by one. For example, position 3 becomes 2. updateExercise
                        // applies the matching +1.
                        val new = it.copy(position = it.position - 1)
                        workoutDao.updateRecord(new)
                    }
                exerciseChangesDao.replaceSetIds(
                    workoutId,
                    sets.map { exerciseChangesMapper.toExerciseChangesDbo(it) }
                )
            }
        }
    }

    override suspend fun loadWorkouts() {
        // Workouts are deleted first, then the stats are cleared. The two calls do not share a
        // transaction.
        workoutDao.deleteAll()
        workoutDataStore.clearWorkoutStats()
    }

    override suspend fun loadWorkoutById(workoutId: String): Workout? {
        return workoutDao.fetchById(workoutId)?.let { mapper.toDomainWorkout(it) }
    }

    override fun observeWorkouts(): Flow<List<Workout>> {
        return workoutDataStore.getUpdates()
    }

    override fun observeWorkout(setId: String): Flow<List<WorkoutSet>> {
        return workoutDao.flowById(setId)
            .map { sets -> sets.map { mapper.toDomainWorkoutSet(it) } }
    }

    override fun observeWorkoutsByWeek(week: Int, setId: String): Flow<WorkoutSet> {
        return workoutDao.flowByPage(week, setId)
            .map { mapper.toDomainWorkoutSet(it) }
    }

    override suspend fun loadRecentWorkouts(): List<Exercise> {
        return workoutDao.fetchAll().map { mapper.toDomainExercise(it) }
    }

    override suspend fun deleteWorkout(workoutId: String): WorkoutSet {
        return mapper.toDomainWorkoutSet(workoutDao.fetchWorkoutSet(workoutId))
    }

    override suspend fun clearWorkouts() {
        workoutDataStore.clearWorkouts()
    }

    override fun observeExercises(id: String): Flow<List<Exercise>> {
        return workoutDao.flowByKey(id)
            .map { exercises -> exercises.map { mapper.toDomainExercise(it) } }
    }

    override suspend fun loadExercises() {
        workoutDataStore.loadExercises()
    }

    override fun observeExerciseSets(workoutId: String): Flow<List<Exercise>> {
        // flatMapLatest drops the previous combine when the exercise list changes, so changes are
        // never merged into a stale list.
        return workoutDao.flowByKey(workoutId)
            .flatMapLatest { exercises ->
                // Every exercise is re-emitted merged with its latest stored changes
                combine(
                    exercises.map { exercise ->
                        exerciseChangesDao.flowByExerciseId(exercise.exercise.id)
                            .map { changes -> changesCombiner.combine(exercise, changes) }
                    }
                ) { it.toList() }
            }
            .map { exercises -> exercises.map { mapper.toDomainExercise(it) } }
            .distinctUntilChanged()
    }

    override suspend fun saveWorkout(
        exercise: ExerciseFilter
    ): String {
        val response = workoutApi.generateWorkout(listOf(mapperNetwork.toRequestDto(exercise)))
        workoutDao.insertAll(response.workouts.map { mapperNetwork.toDbo(it) })
        // first() throws if the response has no workouts, and insertAll has already run by then.
        return response.workouts.first().id
    }

    override suspend fun removeExercise(workoutId: String) {
        // Throws IllegalArgumentException when no workout with this id is stored.
        val workout = requireNotNull(workoutDao.fetchById(workoutId))
        // Each exercise is sent with its stored changes merged in, the same way
        // observeExerciseSets merges them.
        val exercises = workoutDao.loadByWorkout(workoutId).map { exercise ->
            changesCombiner.combine(
                exercise,
                exerciseChangesDao.fetchByExerciseId(exercise.exercise.id)
            )
        }
        val response = workoutApi.updateWorkoutData(
            UpdateWorkoutDataDto(mapperNetwork.toDto(workout, exercises))
        )
        // Any status other than "ok" leaves the stored workout unchanged.
        if (response.status != "ok") {
            return
        }
        workoutDao.updateWorkout(
            workout.copy(workoutData = mapperNetwork.toWorkoutData(response.data))
        )
    }

    override suspend fun updateExercise(
        workoutId: String,
        changes: ExerciseChanges
    ) {
        // Same transaction pattern as updateExerciseSets, but the position moves up by one and the
        // changes are added.
        withContext(appDispatchers.ioDispatcher) {
            roomDatabase.withTransaction {
                workoutDao.fetchWorkoutSet(workoutId).let {
                    workoutDao.updateRecord(
                        it.copy(
                            position = it.position + 1
                        )
                    )
                }
                exerciseChangesDao.insertEntry(
                    listOf(exerciseChangesMapper.toExerciseChangesDbo(changes))
                )
            }
        }
    }

    override suspend fun swapExercises(
        workoutId: String,
        exerciseId: String,
        oldExercise: WorkoutSet,
        newExercise: WorkoutSet
    ) {
        // Read before the record is replaced, so the check below uses the entry that existed
        // before the swap.
        val currentEntry = progressDao.loadUnsynced().lastOrNull()
        workoutDao.replaceRecord(
            mapper.toDboExercise(oldExercise, workoutId, exerciseId),
            mapper.toDboExercise(newExercise, workoutId, exerciseId)
        )
        // A new progress entry is written only when the last unsynced entry belongs to the
        // exercise being replaced.
        if (oldExercise.id == currentEntry?.exerciseId) {
            progressDao.insertEntry(
                ExerciseProgressDbo(
                    newExercise.id,
                    newExercise.name,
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
        workoutDataStore.loadWorkoutsSince(since)
    }

    override suspend fun findExercise(id: String): Flow<Workout> {
        // Emissions that the mapper turns into null are skipped.
        return workoutDao.flowWorkout(id)
            .mapNotNull { mapper.toDomainWorkout(it) }
    }

    override suspend fun restoreWorkout(workoutId: String): Exercise? {
        return workoutDao.fetchExercise(workoutId)?.let { mapper.toDomainExercise(it) }
    }

    override suspend fun countWorkouts(): Int {
        return workoutDataStore.getWorkoutsNumber()
    }

    override suspend fun loadWorkoutHistory() {
        workoutDataStore.loadWorkoutHistory()
    }

    override suspend fun archiveWorkout(workoutId: String): List<Exercise> {
        val q = workoutDao.loadByWorkout(workoutId)
        return q.map { mapper.toDomainExercise(it) }
    }

    override fun observeWorkoutHistory(): Flow<Unit> {
        return workoutDataStore.observeHistory()
    }

    override fun observeActiveWorkout(): Flow<List<Workout>> {
        // Workouts that the mapper turns into null are dropped from each list.
        return workoutDao.getUpdates()
            .map { workouts -> workouts.mapNotNull { mapper.toDomainWorkout(it) } }
    }

    override suspend fun replaceSets(
        workoutId: String,
        setIds: List<WorkoutExercise>,
        rounds: List<ExerciseRoundProgress>?,
        extra: List<ExerciseChanges>?
    ) {
        withContext(appDispatchers.ioDispatcher) {
            roomDatabase.withTransaction {
                // When extra is null, the stored changes for every exercise in setIds are read
                // instead.
                val changes = extra?.map { exerciseChangesMapper.toExerciseChangesDbo(it) }
                    ?: setIds.flatMap { exerciseChangesDao.fetchByExerciseId(it.exerciseId) }
                // When rounds is null, the unsynced progress entries already stored are used.
                val progress = rounds?.map { progressMapper.toDbo(it) }
                    ?: progressDao.loadUnsynced()

                // Changes and progress are gathered before this call, so they reflect the rows as
                // they were before replacement. They are then written back in the same
                // transaction.
                workoutDao.replaceAll(workoutId, setIds.map { mapper.toDboWorkoutExercise(it) })
                progressDao.insertEntries(progress)
                exerciseChangesDao.insertEntry(changes)
            }
        }
    }

    override suspend fun loadActiveWorkout(): WorkoutDbo? {
        return workoutDataStore.loadActiveWorkout()
    }

}
