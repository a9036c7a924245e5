/*
 * Exposes string resource IDs as static int fields, each read from the generated R.string table
 * when the class initializes. Each lettered field is named stringId plus the camel-cased resource
 * name, so lower_a0 maps to stringIdLowerA0. The fields are not final, so each keeps its initial
 * value unless some code assigns a new one. In total the class holds sixty-two lettered IDs and
 * two named ones.
 */
package app.resourceids;

import coach.zing.fitness.R;

/**
 * String resource IDs.
 */
public abstract class StringIds {
  /**
   * Upper series: twenty-six IDs, upper_a through upper_z, one per letter in letter order.
   */
  public static int stringIdUpperA = R.string.upper_a;

  public static int stringIdUpperB = R.string.upper_b;

  public static int stringIdUpperC = R.string.upper_c;

  public static int stringIdUpperD = R.string.upper_d;

  public static int stringIdUpperE = R.string.upper_e;

  public static int stringIdUpperF = R.string.upper_f;

  public static int stringIdUpperG = R.string.upper_g;

  public static int stringIdUpperH = R.string.upper_h;

  public static int stringIdUpperI = R.string.upper_i;

  public static int stringIdUpperJ = R.string.upper_j;

  public static int stringIdUpperK = R.string.upper_k;

  public static int stringIdUpperL = R.string.upper_l;

  public static int stringIdUpperM = R.string.upper_m;

  public static int stringIdUpperN = R.string.upper_n;

  public static int stringIdUpperO = R.string.upper_o;

  public static int stringIdUpperP = R.string.upper_p;

  public static int stringIdUpperQ = R.string.upper_q;

  public static int stringIdUpperR = R.string.upper_r;

  public static int stringIdUpperS = R.string.upper_s;

  public static int stringIdUpperT = R.string.upper_t;

  public static int stringIdUpperU = R.string.upper_u;

  public static int stringIdUpperV = R.string.upper_v;

  public static int stringIdUpperW = R.string.upper_w;

  public static int stringIdUpperX = R.string.upper_x;

  public static int stringIdUpperY = R.string.upper_y;

  public static int stringIdUpperZ = R.string.upper_z;

  /**
   * Lower letters a through j each come as a pair, the bare letter followed by its 0 variant
   * (lower_a, then lower_a0), which gives twenty IDs before the single entries begin.
   */
  public static int stringIdLowerA = R.string.lower_a;

  public static int stringIdLowerA0 = R.string.lower_a0;

  public static int stringIdLowerB = R.string.lower_b;

  public static int stringIdLowerB0 = R.string.lower_b0;

  public static int stringIdLowerC = R.string.lower_c;

  public static int stringIdLowerC0 = R.string.lower_c0;

  public static int stringIdLowerD = R.string.lower_d;

  public static int stringIdLowerD0 = R.string.lower_d0;

  public static int stringIdLowerE = R.string.lower_e;

  public static int stringIdLowerE0 = R.string.lower_e0;

  public static int stringIdLowerF = R.string.lower_f;

  public static int stringIdLowerF0 = R.string.lower_f0;

  public static int stringIdLowerG = R.string.lower_g;

  public static int stringIdLowerG0 = R.string.lower_g0;

  public static int stringIdLowerH = R.string.lower_h;

  public static int stringIdLowerH0 = R.string.lower_h0;

  public static int stringIdLowerI = R.string.lower_i;

  public static int stringIdLowerI0 = R.string.lower_i0;

  public static int stringIdLowerJ = R.string.lower_j;

  public static int stringIdLowerJ0 = R.string.lower_j0;

  /**
   * From k onward each letter has one entry only, up to lower_z. Sixteen single entries plus the
   * ten pairs make thirty-six lower IDs.
   */
  public static int stringIdLowerK = R.string.lower_k;

  public static int stringIdLowerL = R.string.lower_l;

  public static int stringIdLowerM = R.string.lower_m;

  public static int stringIdLowerN = R.string.lower_n;

  public static int stringIdLowerO = R.string.lower_o;

  public static int stringIdLowerP = R.string.lower_p;

  public static int stringIdLowerQ = R.string.lower_q;

  public static int stringIdLowerR = R.string.lower_r;

  public static int stringIdLowerS = R.string.lower_s;

  public static int stringIdLowerT = R.string.lower_t;

  public static int stringIdLowerU = R.string.lower_u;

  public static int stringIdLowerV = R.string.lower_v;

  public static int stringIdLowerW = R.string.lower_w;

  public static int stringIdLowerX = R.string.lower_x;

  public static int stringIdLowerY = R.string.lower_y;

  public static int stringIdLowerZ = R.string.lower_z;

    /** The names its callers use, for resources that have names. */
    public static int stepsTitle = R.string.steps_title;
    /**
     * Named fields keep the resource's own name in camel case, so app_workout_title becomes
     * appWorkoutTitle, and they follow the lettered series.
     */
    public static int appWorkoutTitle = R.string.app_workout_title;
}
