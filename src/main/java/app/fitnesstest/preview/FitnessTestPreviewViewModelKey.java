package app.fitnesstest.preview;

import Vi.c_2;

import Wi.a_2;

public abstract class FitnessTestPreviewViewModelKey implements a_2 {

  /**
   * The key is FitnessTestPreviewViewModelName's class name, passed through c_2.d.
   */
  public static String getKey() {
    return (String) c_2.d(FitnessTestPreviewViewModelName.getClassName());
  }
}
