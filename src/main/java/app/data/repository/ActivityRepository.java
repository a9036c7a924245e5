package app.data.repository;

import java.util.List;

import Gk.g_2;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions, and their Object result may be the
 * suspension marker.
 */
public interface ActivityRepository {
  Object loadActivities(Continuation continuation);

  g_2 observeActivity(String id);

  Object saveActivities(List activities, Continuation continuation);

  g_2 observeActivities(String id, int count);

  g_2 observeActivityEntries(String id);

  Object deleteActivity(String id, Continuation continuation);
}
