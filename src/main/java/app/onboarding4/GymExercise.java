/*
 * Fixed set of seven gym exercises, each pairing a string resource id from Strings with a drawable
 * resource id from the gym images in Drawables. The ids are stored unchanged and exposed through
 * the ExerciseItem interface, title from the first and description from the second. getEntries
 * hands out one shared EnumEntries list built from values(), so its order is declaration order.
 */
package app.onboarding4;

import app.onboarding.Drawables;
import app.onboarding.Strings;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GymExercise implements ExerciseItem {

    CABLE_FLYS_DOWN(
            Strings.cable_flys_down,
            Drawables.gym_cable_flys_down
    ),
    BICEPS_CURL_CABLE_HAMMER(
            Strings.biceps_curl_cable_hammer,
            Drawables.gym_biceps_curl_cable_hammer
    ),
    LAT_PULL_DOWN(
            Strings.lat_pull_down,
            Drawables.gym_lat_pull_down
    ),
    CHEST_PRESS(
            Strings.chest_press,
            Drawables.gym_chest_press
    ),
    LEG_EXTENSION(
            Strings.leg_extension,
            Drawables.gym_leg_extension
    ),
    INCLINE_BENCH_PRESS(
            Strings.incline_bench_press,
            Drawables.gym_incline_bench_press
    ),
    BARBELL_DEADLIFT(
            Strings.barbell_deadlift,
            Drawables.gym_barbell_deadlift
    );

    /**
     * Built once at class initialization and shared by every getEntries caller.
     */
    private static final EnumEntries entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
    /**
     * Id from Strings, returned by getTitle.
     */
    private final int titleRes;
    /**
     * Id from Drawables, returned by getDescription.
     */
    private final int descriptionRes;

    GymExercise(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    @Override
    public int getDescription() {
        return descriptionRes;
    }
}
