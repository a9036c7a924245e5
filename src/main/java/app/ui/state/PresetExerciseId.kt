/*
 * Names each preset exercise and ties two drawable ids to it, the exercise picture and the muscles
 * picture. Every entry pairs the exercise and muscles drawables of the same group, such as back
 * with back or chest with chest. Nine such pairs serve all 51 entries, so the two ids show the
 * group but never tell entries apart; only the constant itself does. values() returns the seven
 * GYM entries first and then the 44 HOME ones, in declaration order.
 */
package app.ui.state

import coach.zing.fitness.R

/**
 * The exercises of the preset plans shown on the program-ready step: each with its picture and
 * the picture of the muscles it works. GYM_ exercises need gym machines, HOME_ ones don't.
 */
enum class PresetExerciseId(
    val image: Int,
    val musclesImage: Int,
) {
    /**
     * The GYM entries cover only back, biceps, chest, hamstrings and shoulders; there is no gym
     * abs, glutes, legs or triceps entry.
     */
    GYM_BACK(R.drawable.preset_exercise_back, R.drawable.preset_muscles_back),
    GYM_BICEPS(R.drawable.preset_exercise_biceps, R.drawable.preset_muscles_biceps),
    /**
     * GYM_CHEST_1 and GYM_CHEST_2 hold identical values, as do the two gym hamstrings entries, so
     * code that must tell them apart has to compare the constants, not image or musclesImage.
     */
    GYM_CHEST_1(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    GYM_CHEST_2(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    GYM_HAMSTRINGS_1(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    GYM_HAMSTRINGS_2(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    GYM_SHOULDERS(R.drawable.preset_exercise_shoulders, R.drawable.preset_muscles_shoulders),
    /**
     * Six home abs entries share the same abs pair. Inserting an entry anywhere above the end
     * shifts the ordinal of every entry after it, while name() stays tied to the constant's
     * spelling.
     */
    HOME_ABS_1(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_ABS_2(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_ABS_3(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_ABS_4(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_ABS_5(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_ABS_6(R.drawable.preset_exercise_abs, R.drawable.preset_muscles_abs),
    HOME_BACK_1(R.drawable.preset_exercise_back, R.drawable.preset_muscles_back),
    HOME_BACK_2(R.drawable.preset_exercise_back, R.drawable.preset_muscles_back),
    HOME_BACK_3(R.drawable.preset_exercise_back, R.drawable.preset_muscles_back),
    HOME_BICEPS_1(R.drawable.preset_exercise_biceps, R.drawable.preset_muscles_biceps),
    HOME_BICEPS_2(R.drawable.preset_exercise_biceps, R.drawable.preset_muscles_biceps),
    HOME_BICEPS_3(R.drawable.preset_exercise_biceps, R.drawable.preset_muscles_biceps),
    /**
     * HOME_BUTT has no number yet sits beside HOME_BUTT_1 to HOME_BUTT_5; all six use the glutes
     * drawables, so the names say butt where the resource names say glutes.
     */
    HOME_BUTT(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_BUTT_1(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_BUTT_2(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_BUTT_3(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_BUTT_4(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_BUTT_5(R.drawable.preset_exercise_glutes, R.drawable.preset_muscles_glutes),
    HOME_CHEST_1(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    HOME_CHEST_2(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    HOME_CHEST_3(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    HOME_CHEST_4(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    HOME_CHEST_5(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    HOME_CHEST_6(R.drawable.preset_exercise_chest, R.drawable.preset_muscles_chest),
    /**
     * As with HOME_BUTT, an unnumbered HOME_HAMSTRINGS stands beside HOME_HAMSTRINGS_1 to
     * HOME_HAMSTRINGS_4, all five with the same hamstrings pair.
     */
    HOME_HAMSTRINGS(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    HOME_HAMSTRINGS_1(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    HOME_HAMSTRINGS_2(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    HOME_HAMSTRINGS_3(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    HOME_HAMSTRINGS_4(R.drawable.preset_exercise_hamstrings, R.drawable.preset_muscles_hamstrings),
    /**
     * With eleven entries, legs is the largest group. HOME_LEGS_10 and HOME_LEGS_11 come after
     * HOME_LEGS_9 by declaration, though sorting the names as strings would put them before
     * HOME_LEGS_2.
     */
    HOME_LEGS_1(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_2(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_3(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_4(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_5(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_6(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_7(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_8(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_9(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_10(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_LEGS_11(R.drawable.preset_exercise_legs, R.drawable.preset_muscles_legs),
    HOME_SHOULDERS_1(R.drawable.preset_exercise_shoulders, R.drawable.preset_muscles_shoulders),
    HOME_SHOULDERS_2(R.drawable.preset_exercise_shoulders, R.drawable.preset_muscles_shoulders),
    HOME_SHOULDERS_3(R.drawable.preset_exercise_shoulders, R.drawable.preset_muscles_shoulders),
    /**
     * This is the only triceps entry, and it exists for home only; the semicolon closes the
     * constant list.
     */
    HOME_TRICEPS_1(R.drawable.preset_exercise_triceps, R.drawable.preset_muscles_triceps);
}
