package data.activityscore;

import kotlinx.coroutines.flow.Flow;

import app.sample.MotionSample;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every method except observeLatest takes a Continuation and runs as a suspend call.
 */
public interface DailyActivityScoreDao {

    /**
     * Both bounds are inclusive, and rows come back newest first.
     */
    public abstract Object getInRange(long startDate, long endDate, Continuation continuation);

    public abstract Object insertAll(List samples, Continuation continuation);

    public abstract Object deleteAll(Continuation continuation);

    public abstract Object getAll(Continuation continuation);

    public abstract Object getLatest(Continuation continuation);

    public abstract Flow observeLatest();

    public abstract Object insert(MotionSample entity, Continuation continuation);
}
