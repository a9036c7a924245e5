/*
 * Holds string resource ids in static fields, read as ExerciseStrings.title and the like; being
 * abstract, the holder is not instantiated directly.
 */
package app.exercise.resources;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class ExerciseStrings {
    /**
     * Each field takes its R.string id when the class initializes; as the fields are not final,
     * any code may reassign one, and later readers then see the new id.
     */
    public static int selectedExerciseTitle = R.string.selected_exercise_title;
    public static int alternativesTitle = R.string.alternatives_title;
    public static int optionalLabel = R.string.optional_label;
    public static int requiredLabel = R.string.required_label;
    public static int title = R.string.title;
    public static int emptySearchTitle = R.string.empty_search_title;
    public static int emptySearchMessage = R.string.empty_search_message;
    public static int allExercises = R.string.all_exercises;
    public static int addExercises = R.string.add_exercises;
    /**
     * The count variants are resources of their own, apart from addExercises and addSupersetGym;
     * the home superset has no such variant here.
     */
    public static int addExercisesWithCount = R.string.add_exercises_with_count;
    public static int addSupersetHome = R.string.add_superset_home;
    public static int addSupersetGymWithCount = R.string.add_superset_gym_with_count;
    public static int addSupersetGym = R.string.add_superset_gym;
    public static int byEquipmentTitle = R.string.by_equipment_title;
    public static int exercisesByMuscleGroupTitle = R.string.exercises_by_muscle_group_title;
}
