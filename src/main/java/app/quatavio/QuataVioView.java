package app.quatavio;

import app.workout.ExerciseItem;
import app.workout.WeightRange;

/**
 * Actions of the custom workout screen.
 */
public interface QuataVioView {
  void showLoading();

  void hideLoading();

  void showMessage(String message);

  /**
   * Receives the exercise item and its weight range together in one call.
   */
  void showWorkout(ExerciseItem workout, WeightRange weightRange);

  void showEmptyState();

  void navigateBack();
}
