package home.callbacks;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use (the plan card's coloured dots and the body scan
 * pictures). The fields are not final, like the
 * other id holders of the app.
 */
public abstract class ColorResources {
    public static int MUTED_COLOR = R.drawable.plan_muted_dot;
    public static int ACCENT_COLOR = R.drawable.plan_accent_dot;
    public static int CALORIES_COLOR = R.drawable.plan_calories_dot;
    public static int TODAY_COLOR = R.drawable.plan_today_dot;
    public static int DONE_COLOR = R.drawable.plan_done_dot;
    public static int DEFAULT_COLOR = R.drawable.plan_default_dot;
    public static int BODY_SCAN_READY_FEMALE = R.drawable.body_scan_ready_female;
    public static int BODY_SCAN_READY_MALE = R.drawable.body_scan_ready_male;
    public static int BODY_SCAN_CARD_FEMALE = R.drawable.body_scan_card_female;
    public static int BODY_SCAN_CARD_MALE = R.drawable.body_scan_card_male;
}
