package app.workout.dao;

import java.util.List;

import flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are suspend functions seen from Java. Each returns its result or a
 * suspension marker.
 */
public interface ProgressRepository {
    Object loadUnsynced(Continuation continuation);

    Flow observeAll();

    Object getAllSnapshot(Continuation continuation);

    Object getByRound(int round, Continuation continuation);

    Object getByPrimaryIdSnapshot(String exerciseId, Continuation continuation);

    Object deleteByPrimaryId(String exercisePrimaryId, Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Object updateAll(List list, Continuation continuation);

    Object getByTimeRange(long startTime, long endTime, Continuation continuation);
}
