package streaks;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StreakDrawables {
    public static int No = R.drawable.no;
    public static int Yes = R.drawable.yes;
}
