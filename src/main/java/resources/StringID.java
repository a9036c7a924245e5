package resources;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StringID {
    public static int allExercises = R.string.all_exercises;
    public static int byMuscleGroup = R.string.by_muscle_group;
    public static int byEquipment = R.string.by_equipment;
}
