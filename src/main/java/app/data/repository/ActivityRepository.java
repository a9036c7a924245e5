/*
 * Activity storage contract that mixes two kinds of call. Suspending calls take a Continuation and
 * return Object, which is either their result or a suspension marker. Observe methods hand back a
 * Flow at once.
 */
package app.data.repository;

import app.workout.ExerciseChanges;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ActivityRepository {
  Object loadActivities(Continuation continuation);

  Flow<List<ExerciseChanges>> observeActivity(String id);

  Object saveActivities(List activities, Continuation continuation);

  Flow<ExerciseChanges> observeActivities(String id, int count);

  Flow<List<ExerciseChanges>> observeActivityEntries(String id);

  Object deleteActivity(String id, Continuation<? super List<ExerciseChanges>> continuation);
}
