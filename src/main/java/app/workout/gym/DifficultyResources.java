/*
 * Holds Android string resource identifiers as public static ints. One block gives fixed literal
 * ids under letter-suffixed names. Another reads named R.string ids for set subtitles, buttons,
 * headers and a dialog title, for labels and icons of five difficulty levels, and for spotlight
 * texts. Callers read these fields rather than R directly. Because the fields are static and not
 * final, a value assigned anywhere is seen by every reader.
 */
package app.workout.gym;

import coach.zing.fitness.R;

public abstract class DifficultyResources {
    /**
     * These literal ids keep exactly these values; unlike the R.string references below, they do
     * not follow changes to the generated R class.
     */
    public static int resourceIdZ = 2131821569;
    public static int resourceIdY = 2131821518;
    public static int resourceIdX = 2131821505;
    public static int resourceIdW = 2131821504;
    public static int resourceIdV = 2131821503;
    public static int resourceIdU = 2131821502;
    public static int resourceIdT = 2131821501;
    public static int resourceIdS = 2131821500;
    public static int resourceIdR = 2131821499;
    public static int resourceIdQ = 2131821498;
    public static int resourceIdP = 2131821497;
    public static int resourceIdO = 2131821496;
    public static int resourceIdN = 2131821495;
    public static int resourceIdM = 2131821494;
    public static int resourceIdL = 2131821387;
    public static int resourceIdK = 2131821378;
    public static int resourceIdJ = 2131821374;
    public static int resourceIdI = 2131821373;
    public static int resourceIdH = 2131821372;
    public static int resourceIdG = 2131821371;
    public static int resourceIdF = 2131821365;
    public static int resourceIdUpperF = 2131821575;
    public static int resourceIdE = 2131821178;
    public static int resourceIdUpperE = 2131821574;
    public static int resourceIdD = 2131821177;
    public static int resourceIdUpperD = 2131821573;
    public static int resourceIdC = 2131821090;
    public static int resourceIdUpperC = 2131821572;
    public static int resourceIdB = 2131820839;
    public static int resourceIdUpperB = 2131821571;
    public static int resourceIdA = 2131820838;
    public static int resourceIdUpperA = 2131821570;

    /** The names its callers use, for resources that have names. */
    public static int completedSetSubtitle = R.string.completed_set_subtitle;
    public static int setSubtitle = R.string.set_subtitle;
    public static int completedSetButtonTitle = R.string.completed_set_button_title;
    public static int setButtonTitle = R.string.set_button_title;
    public static int completedSetHeaderTitle = R.string.completed_set_header_title;
    public static int setHeaderTitle = R.string.set_header_title;
    public static int setDialogTitle = R.string.set_dialog_title;
    /**
     * Each difficulty level has a label string and an icon string, listed from effortless through
     * easy, right and hard to killer.
     */
    public static int labelEffortless = R.string.label_effortless;
    public static int iconEffortless = R.string.icon_effortless;
    public static int labelEasy = R.string.label_easy;
    public static int iconEasy = R.string.icon_easy;
    public static int labelRight = R.string.label_right;
    public static int iconRight = R.string.icon_right;
    public static int labelHard = R.string.label_hard;
    public static int iconHard = R.string.icon_hard;
    public static int labelKiller = R.string.label_killer;
    public static int iconKiller = R.string.icon_killer;
    /**
     * Spotlight texts come in two pairs, one for the exercise list and one for difficulty, each
     * with a title and body.
     */
    public static int exerciseListSpotlightTitle = R.string.exercise_list_spotlight_title;
    public static int exerciseListSpotlightDescription = R.string.exercise_list_spotlight_description;
    public static int spotlightTitle = R.string.difficulty_spotlight_title;
    public static int spotlightContent = R.string.spotlight_content;
}
