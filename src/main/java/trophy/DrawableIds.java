/*
 * Holds drawable resource ids for the trophy feature as static ints: sixteen numbered fields set
 * from integer literals, plus two named fields read from R.drawable.
 */
package trophy;

import coach.zing.fitness.R;

public abstract class DrawableIds {
  /**
   * None of these fields is final, so a read returns whatever value was last assigned to the
   * field.
   */
  public static int drawableRes1 = 2131230848;

  public static int drawableRes2 = 2131231120;

  public static int drawableRes3 = 2131231121;

  public static int drawableRes4 = 2131231122;

  public static int drawableRes5 = 2131231123;

  public static int drawableRes6 = 2131231124;

  public static int drawableRes7 = 2131231303;

  public static int drawableRes8 = 2131231304;

  public static int drawableRes9 = 2131231305;

  public static int drawableRes10 = 2131231306;

  public static int drawableRes11 = 2131231471;

  public static int drawableRes12 = 2131231472;

  public static int drawableRes13 = 2131231473;

  public static int drawableRes14 = 2131231474;

  public static int drawableRes15 = 2131231475;

  public static int drawableRes16 = 2131231476;

    /** The names its callers use, for resources that have names. */
    public static int trophyBackground = R.drawable.trophy_background;
    public static int captionDecoration = R.drawable.caption_decoration;
}
