/*
 * Declares reads and writes of MotionSample records: single and batch insert, delete all, read
 * all, read a timestamp range, read the latest, and observe the latest as a Flow. Each
 * Object-returning method takes a Continuation, so callers use it as a suspend function.
 */
package data.activityscore;

import kotlinx.coroutines.flow.Flow;

import app.sample.MotionSample;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DailyActivityScoreDao {

    /**
     * The implementation treats both bounds as inclusive.
     */
    public abstract Object getInRange(long startDate, long endDate, Continuation<? super List<MotionSample>> continuation);

    public abstract Object insertAll(List<MotionSample> samples, Continuation<? super Unit> continuation);

    public abstract Object deleteAll(Continuation<? super Unit> continuation);

    public abstract Object getAll(Continuation<? super List<MotionSample>> continuation);

    public abstract Object getLatest(Continuation<? super MotionSample> continuation);

    public abstract Flow<MotionSample> observeLatest();

    public abstract Object insert(MotionSample entity, Continuation<? super Unit> continuation);
}
