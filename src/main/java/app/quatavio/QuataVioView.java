package app.quatavio;

import app.workout.Environment;
import app.workout.WorkoutTypeEquipment;

/**
 * Actions of the custom workout screen.
 */
public interface QuataVioView {
  void showLoading();

  void hideLoading();

  void showMessage(String workoutId);

  /**
   * Opens the equipment page for the workout's environment and equipment family.
   */
  void showWorkout(Environment workoutEnvironment, WorkoutTypeEquipment workoutTypeEquipment);

  void showEmptyState();

  void navigateBack();
}
