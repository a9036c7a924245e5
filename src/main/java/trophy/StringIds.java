/*
 * Two string resource ids kept as non-final static int literals.
 */
package trophy;

public abstract class StringIds {
  public static int stringRes1 = 2131821472;

  public static int stringRes2 = 2131821473;
}
