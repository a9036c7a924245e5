package app.workout.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation, so Kotlin callers suspend on them.
 */
public interface ChangeLogDao {

    Object insertAll(List list, Continuation<? super Unit> continuation);

    Object getById(String str, Continuation continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
