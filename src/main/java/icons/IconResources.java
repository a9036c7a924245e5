package icons;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IconResources {
    public static int iconPrev = R.drawable.icon_prev;
}
