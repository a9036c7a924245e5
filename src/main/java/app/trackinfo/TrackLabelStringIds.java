/*
 * Holds the string resource identifiers that the track label formatter passes to
 * Resources.getString, as public, static, non-final fields.
 */
package app.trackinfo;

public abstract class TrackLabelStringIds {
  /**
   * Takes two arguments: the text combined so far and the next part.
   */
  public static int joinFormat = 2131820877;

  public static int bitrateFormat = 2131820878;

  public static int trackTypeLabel = 2131820879;

  /**
   * Formatted with width first, then height.
   */
  public static int resolutionFormat = 2131820880;

  public static int captionsLabel = 2131820881;

  public static int descriptiveLabel = 2131820882;

  public static int commentaryLabel = 2131820883;

  public static int forcedLabel = 2131820884;

  public static int mainLabel = 2131820885;

  public static int alternateLabel = 2131820886;

  public static int stereoLabel = 2131820888;

  public static int unknownTypeLabel = 2131820889;

  public static int audioLabel = 2131820890;

  public static int textLabel = 2131820891;

  public static int noLanguageLabel = 2131820892;

  public static int unknownLabel = 2131820893;
}
