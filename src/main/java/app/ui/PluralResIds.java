package app.ui;

import coach.zing.fitness.R;

/**
 * Plural string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class PluralResIds {
    public static int mainExercisesTitle = R.plurals.main_exercises_title;
}
