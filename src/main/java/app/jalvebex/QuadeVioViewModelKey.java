package app.jalvebex;

import Vi.c_2;

import Wi.a_2;

public abstract class QuadeVioViewModelKey implements a_2 {

  /**
   * The key is QuadeVioViewModelName's class name, passed through c_2.d.
   */
  public static String getKey() {
    return (String) c_2.d(QuadeVioViewModelName.getClassName());
  }
}
