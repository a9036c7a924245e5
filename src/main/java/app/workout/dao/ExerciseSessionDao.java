/*
 * Declares workout-plan storage: suspending calls, each taking a Continuation, to clear, delete
 * all, or replace a plan with its day list, plus a Flow observing a plan with its days.
 */
package app.workout.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.model.WorkoutPlanDayDbo;
import app.data.model.WorkoutPlanDbo;
import app.data.model.WorkoutPlanWithDaysDbo;

import kotlinx.coroutines.flow.Flow;

public interface ExerciseSessionDao {

    Object clear(Continuation<? super WorkoutPlanWithDaysDbo> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object replace(WorkoutPlanDbo workoutPlanDbo, List<WorkoutPlanDayDbo> list, Continuation<? super Unit> continuation);

    Flow<WorkoutPlanWithDaysDbo> observeAll();
}
