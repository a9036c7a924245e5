package workout.labels;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class WorkoutLabel {
    public static int CIRCUIT = R.string.circuit;
}
