package app.ui;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class IconResource {
    public static int Pause = R.drawable.pause;
}
