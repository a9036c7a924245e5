/*
 * Measurement storage contract in which every method but observeMeasurements suspends. Reads can
 * select by id, by a LocalDateTime range, by a LocalDate or by a day count.
 */
package app.data.repository;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import app.workout.WorkoutResult;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface MeasurementStore {
  Object deleteMeasurement(String id, Continuation<? super WorkoutResult> continuation);

  Object findMeasurement(String id, Continuation<? super List<app.workout.WorkoutSetResult>> continuation);

  Object loadLatestMeasurement(Continuation<? super List<WorkoutResult>> continuation);

  Object loadMeasurements(Continuation continuation);

  Object loadMeasurementsBetween(LocalDateTime start, LocalDateTime end, Continuation<? super List<WorkoutResult>> continuation);

  Object loadMeasurementsForDays(int days, Continuation<? super WorkoutResult> continuation);

  Object loadMeasurementsOn(LocalDate date, Continuation<? super List<WorkoutResult>> continuation);

  Flow<WorkoutResult> observeMeasurements();

  /**
   * Removal takes WorkoutSetResult elements while saving takes WorkoutResult elements. Java
   * generics are invariant, so a List<WorkoutResult> saved here cannot be passed unchanged to this
   * method.
   */
  Object removeMeasurements(List<app.workout.WorkoutSetResult> measurements, Continuation continuation);

  Object saveMeasurements(List<WorkoutResult> measurements, Continuation continuation);
}
