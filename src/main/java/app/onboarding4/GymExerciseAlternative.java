/*
 * Fixed set of seven alternative gym exercises, each pairing a string resource id from Strings
 * with a drawable resource id from the gym_alt images in Drawables. The ids are stored unchanged
 * and exposed through the ExerciseItem interface, title from the first and description from the
 * second. getEntries hands out one shared EnumEntries list built from values(), in declaration
 * order, which matches GymExercise position by position.
 */
package app.onboarding4;

import app.onboarding.Drawables;
import app.onboarding.Strings;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GymExerciseAlternative implements ExerciseItem {

    CABLE_FLY(
            Strings.cable_fly,
            Drawables.gym_alt_cable_fly
    ),
    CABLE_HAMMER(
            Strings.cable_hammer,
            Drawables.gym_alt_cable_hammer
    ),
    LAT_PULL_DOWN(
            Strings.lat_pull_down,
            Drawables.gym_alt_lat_pull_down
    ),
    SEATED_CHEST_PRESS(
            Strings.seated_chest_press,
            Drawables.gym_alt_seated_chest_press
    ),
    LEG_EXTENSION(
            Strings.leg_extension,
            Drawables.gym_alt_leg_extension
    ),
    INCLINE_DB_PRESS(
            Strings.incline_bench_press,
            Drawables.gym_alt_incline_db_press
    ),
    BARBELL_DEADLIFT(
            Strings.barbell_deadlift,
            Drawables.gym_alt_barbell_deadlift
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

    GymExerciseAlternative(int titleRes, int descriptionRes) {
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
