package feedback;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class FeedbackIcons {
    public static int likeIcon = R.drawable.like_icon;
    public static int dislikeIcon = R.drawable.dislike_icon;
}
