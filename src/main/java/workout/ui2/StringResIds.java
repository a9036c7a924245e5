package workout.ui2;

import coach.zing.fitness.R;

/**
 * Plural string and string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StringResIds {
    public static int COUNT = R.plurals.count;
    public static int spotlightAddExerciseDescription = R.string.spotlight_add_exercise_description;
    public static int mainExercisesAddExercise = R.string.main_exercises_add_exercise;
}
