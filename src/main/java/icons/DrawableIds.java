package icons;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class DrawableIds {
    public static int Ic_question_mark = R.drawable.ic_question_mark;
}
