package common;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class CommonIcons {
    public static int trailingIcon = R.drawable.trailing_icon;
}
