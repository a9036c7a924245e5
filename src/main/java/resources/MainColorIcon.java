package resources;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class MainColorIcon {
    public static int allExercises = R.drawable.all_exercises;
    public static int byMuscleGroup = R.drawable.by_muscle_group;
    public static int byEquipment = R.drawable.by_equipment;
}
