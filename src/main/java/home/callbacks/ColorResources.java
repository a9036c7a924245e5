package home.callbacks;

import coach.zing.fitness.R;

/**
 * Color and drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class ColorResources {
    public static int MUTED_COLOR = R.color.muted_color;
    public static int ACCENT_COLOR = R.color.accent_color;
    public static int CALORIES_COLOR = R.color.calories_color;
    public static int TODAY_COLOR = R.color.today_color;
    public static int DONE_COLOR = R.color.done_color;
    public static int DEFAULT_COLOR = R.color.default_color;
    public static int BODY_SCAN_READY_FEMALE = R.drawable.body_scan_ready_female;
    public static int BODY_SCAN_READY_MALE = R.drawable.body_scan_ready_male;
    public static int BODY_SCAN_CARD_FEMALE = R.drawable.body_scan_card_female;
    public static int BODY_SCAN_CARD_MALE = R.drawable.body_scan_card_male;
}
