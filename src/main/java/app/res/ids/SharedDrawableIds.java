package app.res.ids;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class SharedDrawableIds {
    public static int exerciseDetailsBackground = R.drawable.exercise_details_background;
}
