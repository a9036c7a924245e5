/*
 * Holds one integer resource identifier as a public, static, non-final field.
 */
package app.trackinfo;

public abstract class TrackLabelOtherIds {
  public static int extraStringId = 2131558462;
}
