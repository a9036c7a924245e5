package app.workout.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.model.WorkoutPlanDbo;

import kotlinx.coroutines.flow.Flow;

/**
 * Write methods take a Continuation and suspend; observeAll returns a Flow instead.
 */
public interface ExerciseSessionDao {

    Object clear(Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object replace(WorkoutPlanDbo workoutPlanDbo, List list, Continuation<? super Unit> continuation);

    Flow observeAll();
}
