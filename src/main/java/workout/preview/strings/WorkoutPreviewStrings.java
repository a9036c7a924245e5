package workout.preview.strings;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class WorkoutPreviewStrings {
    public static int titleSuffix = R.string.title_suffix;
}
