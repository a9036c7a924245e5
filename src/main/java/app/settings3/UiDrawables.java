package app.settings3;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class UiDrawables {
    public static int cardBackground = R.drawable.card_background;
}
