/*
 * Groups string resource ids as static int fields, laid out like the drawable id holder. A run of
 * fields is set to literal numbers, and the named fields are read from the generated R.string
 * class when the class initializes.
 */
package app.res;

import coach.zing.fitness.R;

public abstract class StringIds {

    /**
     * These fields are neither final nor read from R, so each keeps its literal value unless some
     * code assigns a new one.
     */
    public static int stringRes7f11035c = 2131821404;

    public static int stringRes7f11035d = 2131821405;

    public static int stringRes7f11035e = 2131821406;

    public static int stringRes7f11035f = 2131821407;

    public static int stringRes7f110361 = 2131821409;

    public static int stringRes7f110362 = 2131821410;

    public static int stringRes7f110363 = 2131821411;

    public static int stringRes7f110364 = 2131821412;

    public static int stringRes7f110365 = 2131821413;

    public static int stringRes7f110366 = 2131821414;

    public static int stringRes7f11036f = 2131821423;

    public static int stringRes7f110370 = 2131821424;

    public static int stringRes7f110371 = 2131821425;

    public static int stringRes7f110372 = 2131821426;

    /** The names its callers use, for resources that have names. */
    public static int healthProblemBack = R.string.health_problem_back;
    public static int healthProblemKnee = R.string.health_problem_knee;
    public static int healthProblemShoulders = R.string.health_problem_shoulders;
    public static int healthProblemNone = R.string.health_problem_none;
    /**
     * Goal labels, read from R.string the same way as the health-problem entries above.
     */
    public static int goalGainMuscle = R.string.goal_gain_muscle;
    public static int goalGetInShape = R.string.goal_get_in_shape;
    public static int goalLoseWeight = R.string.goal_lose_weight;
    public static int goalBeHealthy = R.string.goal_be_healthy;
    /**
     * Titles for the profile fields, one entry each from name through units, also copied from
     * R.string.
     */
    public static int nameTitle = R.string.name_title;
    public static int genderTitle = R.string.gender_title;
    public static int ageTitle = R.string.age_title;
    public static int heightTitle = R.string.height_title;
    public static int weightTitle = R.string.weight_title;
    public static int unitsTitle = R.string.units_title;
}
