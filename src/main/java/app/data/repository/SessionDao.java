/*
 * Session data access in which all nine methods suspend and none returns a Flow, so callers get
 * one result per call.
 */
package app.data.repository;

import app.workout.Intensity2;

import kotlin.coroutines.Continuation;

public interface SessionDao {
  Object clearSessions(Continuation<? super Boolean> continuation);

  Object countSessions(Continuation continuation);

  Object deleteSession(String id, Continuation<? super Intensity2> continuation);

  Object findSessionById(String id, Continuation<? super Integer> continuation);

  Object hasActiveSession(Continuation<? super Boolean> continuation);

  /**
   * A session is inserted as a String, while updates pass an id and an Intensity2.
   */
  Object insertSession(String session, Continuation continuation);

  Object loadAllSessions(Continuation continuation);

  Object loadCurrentSession(Continuation continuation);

  Object updateSession(String id, Intensity2 intensity, Continuation continuation);
}
