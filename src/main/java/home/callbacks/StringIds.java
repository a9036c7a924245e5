package home.callbacks;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StringIds {
    public static int NOT_SET = R.string.not_set;
    public static int RECOVERY = R.string.recovery;
    public static int ANY_ENVIRONMENT = R.string.any_environment;
    public static int WORKOUT_DETAILS = R.string.workout_details;
    public static int GENERIC_ERROR = R.string.generic_error;
    public static int WORKOUT_SUBTITLE = R.string.workout_subtitle;
    public static int DURATION_FORMAT = R.string.card_duration_format;
    public static int LOAD_WEIGHT = R.string.load_weight;
    public static int LOAD_NO_WEIGHT = R.string.load_no_weight;
    public static int CALORIES_LABEL = R.string.calories_label;
    public static int WORKOUT_PLAN_TITLE = R.string.workout_plan_title;
    public static int WORKOUT_PLAN_SUBTITLE = R.string.workout_plan_subtitle;
    public static int activityStreakTitle = R.string.activity_streak_title;
}
