/*
 * Workout storage contract with suspending calls and observe methods. Suspending calls take a
 * Continuation and return Object, which is either their result or a suspension marker. Observe
 * methods return a Flow at once. The optional list arguments of replaceSets are reached from Java
 * through the static bridge in WorkoutRepositoryDefaults, which fills omitted ones with null.
 */
package app.data.repository;

import app.workout.ExerciseChanges;

import app.workout.ExerciseFilter;

import app.workout.Exercise;

import app.workout.ExerciseRoundProgress;

import app.workout.Workout;

import app.workout.WorkoutSet;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface WorkoutStore {

  Object archiveWorkout(String id, Continuation<? super List<WorkoutSet>> continuation);

  Object clearWorkouts(Continuation<? super Unit> continuation);

  Object countWorkouts(Continuation<? super Integer> continuation);

  Object deleteWorkout(String id, Continuation<? super Exercise> continuation);

  /**
   * Suspends and then delivers a Flow of Workout, so the caller must still collect that Flow to
   * get values.
   */
  Object findExercise(String exerciseId, Continuation<? super Flow<Workout>> continuation);

  Object loadActiveWorkout(Continuation<? super Long> continuation);

  /**
   * This method, and the other load calls typed to Unit, deliver only completion and no data.
   */
  Object loadExercises(Continuation<? super Unit> continuation);

  Object loadRecentWorkouts(Continuation<? super List<WorkoutSet>> continuation);

  Object loadWorkoutById(String id, Continuation<? super Workout> continuation);

  Object loadWorkoutHistory(Continuation<? super Unit> continuation);

  Object loadWorkouts(Continuation<? super Unit> continuation);

  Object loadWorkoutsSince(long sinceEpochMs, Continuation<? super Unit> continuation);

  Flow<List<Workout>> observeActiveWorkout();

  Flow<List<WorkoutSet>> observeExerciseSets(String exerciseId);

  Flow<List<WorkoutSet>> observeExercises(String workoutId);

  Flow<List<Exercise>> observeWorkout(String id);

  Flow<Integer> observeWorkoutHistory();

  Flow<Integer> observeWorkouts();

  Flow<Exercise> observeWorkoutsByWeek(int year, String weekId);

  Object removeExercise(String workoutExerciseId, Continuation<? super Unit> continuation);

  Object replaceSets(String exerciseId, List<WorkoutSet> sets, List<ExerciseRoundProgress> removedSetIds, List<ExerciseChanges> reorderedIds, Continuation<? super Unit> continuation);

  Object restoreWorkout(String id, Continuation<? super WorkoutSet> continuation);

  Object saveWorkout(ExerciseFilter workout, Continuation<? super String> continuation);

  Object swapExercises(String workoutId, String exerciseAId, Exercise replacementA, Exercise replacementB, Continuation<? super Unit> continuation);

  Object updateExercise(String workoutExerciseId, ExerciseChanges changes, Continuation<? super Unit> continuation);

  Object updateExerciseSets(String workoutExerciseId, List<ExerciseChanges> sets, Continuation<? super Unit> continuation);

  /**
   * Nested in an interface, so implicitly public and static. It holds only the static bridge and,
   * being abstract, cannot be instantiated itself.
   */
  abstract class WorkoutRepositoryDefaults {

    // Default-argument bridge: bit 4 omits the third list argument, bit 8 the fourth.
    public static Object replaceSets(WorkoutStore workoutRepository, String workoutExerciseId, List sets, List removedSetIds, List reorderedIds, Continuation continuation, int i, Object obj) {
      // A non-null final argument marks a super call with defaults, which this bridge rejects.
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replaceSets");
      }
      // Worked example: i = 12 sets both lists to null, and i = 4 sets only removedSetIds to null.
      // Bits 1 and 2 are never tested, so the id and sets always pass through.
      if ((i & 4) != 0) removedSetIds = null;
      if ((i & 8) != 0) reorderedIds = null;
      // An omitted list reaches the implementation as null, not as an empty list, so replaceSets
      // must accept null there.
      return workoutRepository.replaceSets(workoutExerciseId, sets, removedSetIds, reorderedIds, continuation);
    }
  }
}
