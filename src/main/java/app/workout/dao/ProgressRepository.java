/*
 * Declares suspend-style repository operations over workout results: whole-table reads as a
 * snapshot or a Flow, lookups by round, exercise id or time range, and bulk insert, update and
 * delete.
 */
package app.workout.dao;

import java.util.List;

import app.data.model.WorkoutResult;
import app.data.model.WorkoutSetResult;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface ProgressRepository {
    Object deleteAll(Continuation<? super Unit> continuation);

    Flow<WorkoutResult> observeAll();

    Object getAllSnapshot(Continuation<? super List<WorkoutResult>> continuation);

    Object getByRound(int round, Continuation<? super WorkoutResult> continuation);

    Object getByPrimaryIdSnapshot(String exerciseId, Continuation<? super List<WorkoutSetResult>> continuation);

    Object deleteByPrimaryId(String exercisePrimaryId, Continuation<? super WorkoutResult> continuation);

    Object insertAll(List<WorkoutResult> list, Continuation<? super Unit> continuation);

    Object updateAll(List<WorkoutSetResult> list, Continuation<? super Unit> continuation);

    /**
     * The interface fixes no unit and no inclusiveness for startTime and endTime.
     */
    Object getByTimeRange(long startTime, long endTime, Continuation<? super List<WorkoutResult>> continuation);
}
