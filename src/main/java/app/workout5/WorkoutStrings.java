package app.workout5;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class WorkoutStrings {
    public static int lowIntensityLabel = R.string.low_intensity_label;
    public static int mediumIntensityLabel = R.string.medium_intensity_label;
    public static int highIntensityLabel = R.string.high_intensity_label;
    public static int durationFormat = R.string.duration_format;
    public static int fullBodyLabel = R.string.full_body_label;
    public static int upperBodyLabel = R.string.upper_body_label;
    public static int lowerBodyLabel = R.string.lower_body_label;
    public static int strengthLabel = R.string.strength_label;
    public static int recoveryLabel = R.string.recovery_label;
    public static int calisthenicsLabel = R.string.calisthenics_label;
    public static int hiitLabel = R.string.hiit_label;
}
