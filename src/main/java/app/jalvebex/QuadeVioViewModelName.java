/*
 * Returns the constant class name that QuadeVioViewModelKey uses as its key.
 */
package app.jalvebex;

public abstract class QuadeVioViewModelName {

  public static String getClassName() {
    return "coach.zing.fitness.feature.body.scan.QuadeVioViewModel";
  }
}
