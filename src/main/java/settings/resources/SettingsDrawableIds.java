package settings.resources;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class SettingsDrawableIds {
    public static int account = R.drawable.account;
    public static int saveProgress = R.drawable.save_progress;
}
