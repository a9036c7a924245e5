/*
 * Export storage contract for Kotlin callers. Each suspending method's Object return carries
 * either its result or the coroutine suspension marker. The result type is fixed only where the
 * Continuation is parameterized.
 */
package app.data.repository;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation suspend; only observeExports returns a Flow directly.
 */
public interface ExportStore {
  Object buildExport(List<String> rangeStart, Map<String, app.workout.WorkoutSyncResult> rangeEnd, Map<String, app.workout.ExerciseTemplate> defaultParams, Continuation continuation);

  Object clearExports(Continuation continuation);

  /**
   * Only this method types its result, a WorkoutSyncResultPage.
   */
  Object fetchWorkoutResults(String id, Continuation<? super app.workout.WorkoutSyncResultPage> continuation);

  Object loadExportById(Long id, Continuation continuation);

  Object loadExports(Continuation continuation);

  Flow observeExports();

  Object setExportAutoSync(boolean enabled, Continuation continuation);

  Object setExportEnabled(boolean enabled, Continuation continuation);
}
