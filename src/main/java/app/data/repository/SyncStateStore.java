/*
 * Suspending load, save and clear of sync state. Save takes one String, and clear delivers a list
 * of ExerciseTemplate.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;

public interface SyncStateStore {
  Object clearSyncState(Continuation<? super java.util.List<app.workout.ExerciseTemplate>> continuation);

  Object loadSyncState(Continuation continuation);

  Object saveSyncState(String finishedAt, Continuation continuation);
}
