package paywall;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class PlanStringKeys {
    public static int MONTHLY = R.string.monthly;
    public static int THREE_MONTHS = R.string.three_months;
    public static int YEARLY = R.string.yearly;
    public static int BEST_VALUE = R.string.best_value;
    public static int TRIAL_LABEL = R.string.trial_label;
}
