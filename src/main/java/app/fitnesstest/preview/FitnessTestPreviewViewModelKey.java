package app.fitnesstest.preview;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class FitnessTestPreviewViewModelKey implements Provider {

  /**
   * The key is FitnessTestPreviewViewModelName's class name, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getKey() {
    return (String) Preconditions.checkNotNullFromProvides(FitnessTestPreviewViewModelName.getClassName());
  }
}
