package app.workout5;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class MuscleRes {
    public static int fullBodyLabel = R.string.full_body_label;
    public static int upperBodyLabel = R.string.upper_body_label;
    public static int lowerBodyLabel = R.string.lower_body_label;
}
