package streaks;

import coach.zing.fitness.R;

/**
 * Drawable and string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StreakIcons {
    public static int meterImage = R.drawable.meter_image;
    public static int curveImage = R.drawable.curve_image;
    public static int highScoreCaption = R.string.high_score_caption;
    public static int lowScoreCaption = R.string.low_score_caption;
    public static int captionAboveTarget = R.string.caption_above_target;
    public static int captionBelowTarget = R.string.caption_below_target;
}
