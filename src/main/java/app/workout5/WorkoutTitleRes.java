package app.workout5;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class WorkoutTitleRes {
    public static int STRENGTH = R.string.strength;
    public static int RECOVERY = R.string.recovery;
    public static int CALISTHENICS = R.string.calisthenics;
    public static int HIIT = R.string.hiit;
}
