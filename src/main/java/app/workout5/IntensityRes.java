package app.workout5;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use: for each intensity its tile image, the image
 * of the chosen tile and the image of a tile that cannot be chosen. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IntensityRes {
    public static int lowTitle = R.drawable.low_title;
    public static int lowSubtitle = R.drawable.low_subtitle;
    public static int lowIcon = R.drawable.low_icon;
    public static int mediumTitle = R.drawable.medium_title;
    public static int mediumSubtitle = R.drawable.medium_subtitle;
    public static int mediumIcon = R.drawable.medium_icon;
    public static int highTitle = R.drawable.high_title;
    public static int highSubtitle = R.drawable.high_subtitle;
    public static int highIcon = R.drawable.high_icon;
}
