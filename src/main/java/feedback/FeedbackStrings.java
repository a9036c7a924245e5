package feedback;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class FeedbackStrings {
    public static int intensityHeader = R.string.intensity_header;
    public static int likeHeader = R.string.like_header;
    public static int commentHeader = R.string.comment_header;
    public static int commentHint = R.string.comment_hint;
    public static int tellMoreHeader = R.string.tell_more_header;
}
