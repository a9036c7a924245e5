/*
 * Holds the string ids the workout screens show, one mutable static field each, set from R at
 * class load. The muscle, pairing, equipment, unit, weight, environment and workout-kind labels
 * each sit in their own run of fields.
 */
package workout.ui2;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StringKeys {
    /**
     * These two ids are separate from WORKOUT_WARMUP and WORKOUT_COOL_DOWN below, which point at
     * other resources.
     */
    public static int warmUp = R.string.warm_up;
    public static int coolDown = R.string.cool_down;
    public static int add = R.string.add;
    /**
     * Ten muscle-group labels, in the same order as the title and image drawables in IconRes.
     */
    public static int shouldersMuscles = R.string.shoulders_muscles;
    public static int bicepsMuscles = R.string.biceps_muscles;
    public static int tricepsMuscles = R.string.triceps_muscles;
    public static int backMuscles = R.string.back_muscles;
    public static int chestMuscles = R.string.chest_muscles;
    public static int absMuscles = R.string.abs_muscles;
    public static int lowerBackMuscles = R.string.lower_back_muscles;
    public static int glutesMuscles = R.string.glutes_muscles;
    public static int quadricepsMuscles = R.string.quadriceps_muscles;
    public static int hamstringsMuscles = R.string.hamstrings_muscles;
    public static int PAIRING_ALTERNATING = R.string.pairing_alternating;
    public static int EQUIPMENT_BARBELL = R.string.equipment_barbell;
    public static int EQUIPMENT_DUMBBELLS = R.string.equipment_dumbbells;
    public static int EQUIPMENT_LOWER_BODY = R.string.equipment_lower_body;
    // The unit keys are named as UnitLabelMapper's methods that use them.
    public static int DURATION_UNIT = R.string.duration_unit;
    public static int EXERCISES_UNIT = R.string.exercises_unit;
    public static int REPS_UNIT = R.string.reps_unit;
    public static int ROUNDS_UNIT = R.string.rounds_unit;
    public static int SETS_UNIT = R.string.sets_unit;
    /**
     * The metric and imperial weight labels form a pair, as do the gym and home environment labels
     * below.
     */
    public static int WEIGHT_METRIC = R.string.weight_metric;
    public static int WEIGHT_IMPERIAL = R.string.weight_imperial;
    public static int ENVIRONMENT_GYM = R.string.environment_gym;
    public static int ENVIRONMENT_HOME = R.string.environment_home;
    /**
     * Workout-kind labels: WORKOUT_DEFAULT is a fourth kind beside the warm-up, cool-down and
     * superset.
     */
    public static int WORKOUT_WARMUP = R.string.workout_warmup;
    public static int WORKOUT_COOL_DOWN = R.string.workout_cool_down;
    public static int WORKOUT_SUPERSET = R.string.workout_superset;
    public static int WORKOUT_DEFAULT = R.string.workout_default;
}
