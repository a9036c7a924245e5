/*
 * Suspending load, reset and save, plus a Flow of WorkoutPlan values.
 */
package app.data.repository;

import app.workout.WorkoutPlan;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SettingsStore {
  Object loadSettings(Continuation continuation);

  Flow<WorkoutPlan> observeSettings();

  Object resetSettings(Continuation continuation);

  /**
   * Receives only its continuation, so no settings value passes through this call.
   */
  Object saveSettings(Continuation continuation);
}
