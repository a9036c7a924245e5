package app.data.repository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions, and their Object result may be the
 * suspension marker.
 */
public interface ActivityRepository {
  Object loadActivities(Continuation continuation);

  Flow observeActivity(String id);

  Object saveActivities(List activities, Continuation continuation);

  Flow observeActivities(String id, int count);

  Flow observeActivityEntries(String id);

  Object deleteActivity(String id, Continuation continuation);
}
