/*
 * Exposes drawable resource IDs as static int fields, each read from the generated R.drawable
 * table when the class initializes. The fields are not final, so each keeps that initial value
 * unless some code assigns a new one. The class holds thirty-eight lettered IDs and two named
 * ones.
 */
package app.resourceids;

import coach.zing.fitness.R;

/**
 * Drawable resource IDs.
 */
public abstract class DrawableIds {
  /**
   * Each lettered field is named drawableId plus the camel-cased resource name, so upper_a maps to
   * drawableIdUpperA. This upper series runs from upper_a to upper_l, twelve entries in letter
   * order.
   */
  public static int drawableIdUpperA = R.drawable.upper_a;

  public static int drawableIdUpperB = R.drawable.upper_b;

  public static int drawableIdUpperC = R.drawable.upper_c;

  public static int drawableIdUpperD = R.drawable.upper_d;

  public static int drawableIdUpperE = R.drawable.upper_e;

  public static int drawableIdUpperF = R.drawable.upper_f;

  public static int drawableIdUpperG = R.drawable.upper_g;

  public static int drawableIdUpperH = R.drawable.upper_h;

  public static int drawableIdUpperI = R.drawable.upper_i;

  public static int drawableIdUpperJ = R.drawable.upper_j;

  public static int drawableIdUpperK = R.drawable.upper_k;

  public static int drawableIdUpperL = R.drawable.upper_l;

  /**
   * Lower series: twenty-six IDs, lower_a through lower_z, one per letter with no gaps.
   */
  public static int drawableIdLowerA = R.drawable.lower_a;

  public static int drawableIdLowerB = R.drawable.lower_b;

  public static int drawableIdLowerC = R.drawable.lower_c;

  public static int drawableIdLowerD = R.drawable.lower_d;

  public static int drawableIdLowerE = R.drawable.lower_e;

  public static int drawableIdLowerF = R.drawable.lower_f;

  public static int drawableIdLowerG = R.drawable.lower_g;

  public static int drawableIdLowerH = R.drawable.lower_h;

  public static int drawableIdLowerI = R.drawable.lower_i;

  public static int drawableIdLowerJ = R.drawable.lower_j;

  public static int drawableIdLowerK = R.drawable.lower_k;

  public static int drawableIdLowerL = R.drawable.lower_l;

  public static int drawableIdLowerM = R.drawable.lower_m;

  public static int drawableIdLowerN = R.drawable.lower_n;

  public static int drawableIdLowerO = R.drawable.lower_o;

  public static int drawableIdLowerP = R.drawable.lower_p;

  public static int drawableIdLowerQ = R.drawable.lower_q;

  public static int drawableIdLowerR = R.drawable.lower_r;

  public static int drawableIdLowerS = R.drawable.lower_s;

  public static int drawableIdLowerT = R.drawable.lower_t;

  public static int drawableIdLowerU = R.drawable.lower_u;

  public static int drawableIdLowerV = R.drawable.lower_v;

  public static int drawableIdLowerW = R.drawable.lower_w;

  public static int drawableIdLowerX = R.drawable.lower_x;

  public static int drawableIdLowerY = R.drawable.lower_y;

  public static int drawableIdLowerZ = R.drawable.lower_z;

    /** The names its callers use, for resources that have names. */
    public static int stepsIcon = R.drawable.steps_icon;
    /**
     * Named fields keep the resource's own name in camel case, so app_workout_icon becomes
     * appWorkoutIcon, and they sit after both lettered series.
     */
    public static int appWorkoutIcon = R.drawable.app_workout_icon;
}
