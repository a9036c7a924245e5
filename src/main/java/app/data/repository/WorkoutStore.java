package app.data.repository;

import app.workout.ExerciseChanges;

import app.workout.ExerciseFilter;

import app.workout.Exercise;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface WorkoutStore {

  Object archiveWorkout(String id, Continuation continuation);

  Object clearWorkouts(Continuation continuation);

  Object countWorkouts(Continuation continuation);

  Object deleteWorkout(String id, Continuation continuation);

  Object findExercise(String exerciseId, Continuation continuation);

  Object loadActiveWorkout(Continuation continuation);

  Object loadExercises(Continuation continuation);

  Object loadRecentWorkouts(Continuation continuation);

  Object loadWorkoutById(String id, Continuation continuation);

  Object loadWorkoutHistory(Continuation continuation);

  Object loadWorkouts(Continuation continuation);

  Object loadWorkoutsSince(long sinceEpochMs, Continuation continuation);

  Flow observeActiveWorkout();

  Flow observeExerciseSets(String exerciseId);

  Flow observeExercises(String workoutId);

  Flow observeWorkout(String id);

  Flow observeWorkoutHistory();

  Flow observeWorkouts();

  Flow observeWorkoutsByWeek(int year, String weekId);

  Object removeExercise(String workoutExerciseId, Continuation continuation);

  Object replaceSets(String exerciseId, List sets, List removedSetIds, List reorderedIds, Continuation continuation);

  Object restoreWorkout(String id, Continuation continuation);

  Object saveWorkout(ExerciseFilter workout, Continuation continuation);

  Object swapExercises(String workoutId, String exerciseAId, Exercise replacementA, Exercise replacementB, Continuation continuation);

  Object updateExercise(String workoutExerciseId, ExerciseChanges changes, Continuation continuation);

  Object updateExerciseSets(String workoutExerciseId, List sets, Continuation continuation);

  /**
   * This static helper applies the Kotlin default arguments for replaceSets and then calls the
   * instance method.
   */
  abstract class WorkoutRepositoryDefaults {

    // Default-argument bridge: bit 4 omits the third list argument, bit 8 the fourth.
    public static Object replaceSets(WorkoutStore workoutRepository, String workoutExerciseId, List sets, List removedSetIds, List reorderedIds, Continuation continuation, int i, Object obj) {
      // A non-null obj marks a super call, which this bridge refuses instead of dropping the
      // defaults.
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replaceSets");
      }
      // A set bit replaces the argument with null whatever the caller passed. For example, i = 12
      // nulls both lists, and i = 0 forwards all four unchanged.
      if ((i & 4) != 0) removedSetIds = null;
      if ((i & 8) != 0) reorderedIds = null;
      // Bits 1 and 2 are never checked, so workoutExerciseId and sets are always forwarded as
      // given.
      return workoutRepository.replaceSets(workoutExerciseId, sets, removedSetIds, reorderedIds, continuation);
    }
  }
}
