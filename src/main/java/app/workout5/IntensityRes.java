package app.workout5;

import coach.zing.fitness.R;

/**
 * Drawable and string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IntensityRes {
    public static int lowTitle = R.string.low_title;
    public static int lowSubtitle = R.string.low_subtitle;
    public static int lowIcon = R.drawable.low_icon;
    public static int mediumTitle = R.string.medium_title;
    public static int mediumSubtitle = R.string.medium_subtitle;
    public static int mediumIcon = R.drawable.medium_icon;
    public static int highTitle = R.string.high_title;
    public static int highSubtitle = R.string.high_subtitle;
    public static int highIcon = R.drawable.high_icon;
}
