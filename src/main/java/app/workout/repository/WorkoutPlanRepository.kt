package app.workout.repository

import app.data.repository.SettingsStore
import app.workout.WorkoutPlan
import app.workout.dao.ExerciseSessionDao
import app.workout.dao.WorkoutDataStore
import app.workout.dto.WorkoutMapper2
import app.workout.dto.WorkoutPlanMapper
import coach.zing.fitness.workout.data.api.WorkoutApi
import coach.zing.fitness.workout.data.models.ExerciseCompatVersionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The stored workout plan: fetched from the backend, kept in the plan tables through the DAO and
 * read back as the domain plan through the mapper. The workouts the plan's days name are stored
 * with it, so the plan's screens find them by id.
 */
class WorkoutPlanRepository(
    private val workoutPlanDao: ExerciseSessionDao,
    private val workoutApi: WorkoutApi,
    private val mapper: WorkoutPlanMapper,
    private val workoutDao: WorkoutDataStore,
    private val workoutMapper: WorkoutMapper2,
) : SettingsStore {

    /** The stored plan with its days, or null while none is stored. */
    override suspend fun loadSettings(): WorkoutPlan? =
        (workoutPlanDao.clear() as app.data.model.WorkoutPlanWithDaysDbo?)?.let { mapper.toWeekPlan(it) }

    override fun observeSettings(): Flow<WorkoutPlan> =
        workoutPlanDao.observeAll().filterNotNull().map { mapper.toWeekPlan(it) }

    /** Fetches the plan and replaces the stored one with it; a day's workout stored already keeps its sets. */
    override suspend fun resetSettings() {
        val plan = workoutApi.getWorkoutPlan(ExerciseCompatVersionDto()).plan
        workoutDao.saveAll(plan.planDays.filter { workoutDao.getWorkout(it.plannedWorkout.uuid) == null }.map { workoutMapper.fromWorkoutDto(it.plannedWorkout) })
        workoutPlanDao.replace(mapper.toPlanModel(plan), mapper.toPlanDays(plan))
    }

    /** Clears the stored plan; the callers run it before a fetch and when the session ends. */
    override suspend fun saveSettings() {
        workoutPlanDao.deleteAll()
    }
}
