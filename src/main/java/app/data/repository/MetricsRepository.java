/*
 * Metric storage contract with three kinds of call: single-metric calls keyed by a String id,
 * batch calls on raw Lists, and one pruning call by a millisecond cutoff. Raw List parameters
 * carry no element type, so the compiler checks nothing about what a caller puts in them.
 */
package app.data.repository;

import app.workout.ExerciseRoundProgress;

import app.workout.SetDuration;

import app.workout.WorkoutConfig;

import app.workout.WorkoutPause;

import app.workout.WorkoutStatus;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation suspend; only observeMetrics returns a Flow directly.
 */
public interface MetricsRepository {
  Object applyMetricChange(WorkoutConfig.SetState setState, Continuation continuation);

  Object clearMetrics(Continuation<? super List<SetDuration>> continuation);

  /**
   * The count is delivered as a String, not as a number.
   */
  Object countMetrics(Continuation<? super String> continuation);

  Object deleteMetricsBefore(long cutoffMillis, Continuation continuation);

  Object fetchMetric(String metricId, Continuation continuation);

  Object findMetric(String id, Continuation continuation);

  Object insertMetrics(List metrics, Continuation continuation);

  Object loadMetrics(Continuation continuation);

  Object loadPendingMetrics(Continuation<? super WorkoutConfig> continuation);

  Object markMetricsSynced(List metrics, Continuation continuation);

  /**
   * Unlike observeMetrics, this suspends and delivers a List of ExerciseRoundProgress through the
   * continuation instead of returning a stream.
   */
  Object observeMetric(String metricId, Continuation<? super List<ExerciseRoundProgress>> continuation);

  Flow<List<ExerciseRoundProgress>> observeMetrics();

  Object recordMetric(WorkoutStatus metricSetSnapshot, Continuation continuation);

  Object refreshMetrics(Continuation<? super List<ExerciseRoundProgress>> continuation);

  Object removeMetric(String metricId, Continuation continuation);

  Object removeMetrics(List metricIds, Continuation<? super app.workout.MuscleStatus> continuation);

  Object resetMetrics(Continuation<? super List<WorkoutPause>> continuation);

  /**
   * The only call that takes a user id alongside its batch.
   */
  Object saveMetricBatch(String userId, List batch, Continuation continuation);

  /**
   * Typed to Unit, so completion carries no value.
   */
  Object storeMetricSnapshot(ExerciseRoundProgress progress, Continuation<? super kotlin.Unit> continuation);

  Object updateMetric(WorkoutConfig workoutConfig, Continuation continuation);

  Object updateMetricCount(String metricId, int count, Continuation continuation);

  Object uploadMetrics(List metrics, Continuation continuation);
}
