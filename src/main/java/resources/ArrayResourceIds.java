package resources;

import coach.zing.fitness.R;

/**
 * String array resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class ArrayResourceIds {
    public static int plan_days_gain_muscle = R.array.plan_days_gain_muscle;
    public static int plan_days_get_in_shape = R.array.plan_days_get_in_shape;
    public static int plan_days_lose_weight = R.array.plan_days_lose_weight;
    public static int plan_days_be_healthy = R.array.plan_days_be_healthy;
    public static int plan_days_calisthenics = R.array.plan_days_calisthenics;
    public static int plan_week_progress_calisthenics = R.array.plan_week_progress_calisthenics;
    public static int plan_week_progress_gain_muscle = R.array.plan_week_progress_gain_muscle;
    public static int plan_week_progress_get_in_shape = R.array.plan_week_progress_get_in_shape;
    public static int plan_week_progress_lose_weight = R.array.plan_week_progress_lose_weight;
    public static int plan_week_progress_be_healthy = R.array.plan_week_progress_be_healthy;
}
