/*
 * Drawable resource ids kept as public static ints: the first group as raw numbers, the rest read
 * from R by name.
 */
package app.di;

import coach.zing.fitness.R;

public abstract class DrawableIds {
    /**
     * None of these fields is final, so any caller may reassign one, and every later reader then
     * sees the new value.
     */
    public static int firstDrawable = 2131231068;

    public static int secondDrawable = 2131231101;

    public static int thirdDrawable = 2131231102;

    public static int fourthDrawable = 2131231103;

    public static int fifthDrawable = 2131231104;

    public static int sixthDrawable = 2131231250;

    public static int seventhDrawable = 2131231266;

    public static int eighthDrawable = 2131231339;

    public static int ninthDrawable = 2131231467;

    /** The names its callers use, for resources that have names. */
    public static int notificationIcon = R.drawable.notification_icon;
    public static int icon = R.drawable.icon;
    public static int splashZoomImage = R.drawable.splash_zoom_image;
    public static int splashOverlayImage = R.drawable.splash_overlay_image;
}
