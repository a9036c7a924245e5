package app.fitnesstest;

import dagger.internal.Factory;

import di.internal.Preconditions;

public abstract class FitnessTestPoseAdjustmentViewModelKey implements Factory {
  /** Returns the view model's class name, checked to be non-null. */
  public static String getViewModelKey() {
    // The cast restores String from the check's return type.
    return (String)Preconditions.checkNotNullProvided(FitnessTestPoseAdjustmentViewModelName.getClassName());
  }
}
