package app.streaks.share;

import viewmodel.ViewModelProvider;

import di.internal.ProvisionChecks;

public abstract class ShareStreakScreenViewModelKey implements ViewModelProvider {
  /** Returns the view model's class name, checked to be non-null. */
  public static String getViewModelKey() {
    // The cast restores String from the check's return type.
    return (String)ProvisionChecks.checkNotNullProvided(ShareStreakScreenViewModelName.getClassName());
  }
}
