/*
 * Holds string resource ids as static int fields: fourteen literal numbers, then named fields
 * copied from R.string when the class initializes. The named entries give a goal title for each of
 * five plan goals and their description texts. Callers read the fields directly, and nothing here
 * is final.
 */
package app.resources2;

import coach.zing.fitness.R;

public abstract class StringResourceIds {
    /**
     * These literals are fixed in this source rather than read from R.
     */
    public static int string_7f1103dc = 2131821532;
    public static int string_7f1103dd = 2131821533;
    public static int string_7f1103de = 2131821534;
    public static int string_7f1103eb = 2131821547;
    public static int string_7f1103ec = 2131821548;
    public static int string_7f1103ed = 2131821549;
    public static int string_7f1103ee = 2131821550;
    public static int string_7f1103ef = 2131821551;
    public static int string_7f1103f0 = 2131821552;
    public static int string_7f1103f1 = 2131821553;
    public static int string_7f1103f2 = 2131821554;
    public static int string_7f1103f3 = 2131821555;
    public static int string_7f1103f4 = 2131821556;
    public static int string_7f1103f5 = 2131821557;

    /** The names its callers use, for resources that have names. */
    public static int plan_goal_calisthenics = R.string.plan_goal_calisthenics;
    public static int plan_goal_gain_muscle = R.string.plan_goal_gain_muscle;
    public static int plan_goal_get_in_shape = R.string.plan_goal_get_in_shape;
    public static int plan_goal_lose_weight = R.string.plan_goal_lose_weight;
    public static int plan_goal_be_healthy = R.string.plan_goal_be_healthy;
    /**
     * Four goals have a _female and a _male description, but calisthenics has a single shared
     * entry, so a name built from goal plus gender suffix has no calisthenics match.
     */
    public static int plan_desc_calisthenics = R.string.plan_desc_calisthenics;
    public static int plan_desc_gain_muscle_female = R.string.plan_desc_gain_muscle_female;
    public static int plan_desc_gain_muscle_male = R.string.plan_desc_gain_muscle_male;
    public static int plan_desc_get_in_shape_female = R.string.plan_desc_get_in_shape_female;
    public static int plan_desc_get_in_shape_male = R.string.plan_desc_get_in_shape_male;
    public static int plan_desc_lose_weight_female = R.string.plan_desc_lose_weight_female;
    public static int plan_desc_lose_weight_male = R.string.plan_desc_lose_weight_male;
    public static int plan_desc_be_healthy_female = R.string.plan_desc_be_healthy_female;
    public static int plan_desc_be_healthy_male = R.string.plan_desc_be_healthy_male;
}
