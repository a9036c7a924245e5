/*
 * Fixed set of seven bodyweight exercises, each pairing a string resource id from Strings with a
 * drawable resource id from Drawables. The ids are stored unchanged and exposed through the
 * ExerciseItem interface, title from the first and description from the second. getEntries hands
 * out one shared EnumEntries list built from values(), so its order is declaration order.
 */
package app.onboarding4;

import app.onboarding.Drawables;
import app.onboarding.Strings;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyweightExercise implements ExerciseItem {

    LATERAL_SQUATS(
            Strings.lateral_squats,
            Drawables.bodyweight_lateral_squats
    ),
    RUSSIAN_TWIST(
            Strings.russian_twist,
            Drawables.bodyweight_russian_twist
    ),
    GLUTE_BRIDGE(
            Strings.glute_bridge,
            Drawables.bodyweight_glute_bridge
    ),
    SQUATS(
            Strings.squats,
            Drawables.bodyweight_squats
    ),
    SUPERMAN(
            Strings.superman,
            Drawables.bodyweight_superman
    ),
    BIRD_DOG(
            Strings.bird_dog,
            Drawables.bodyweight_bird_dog
    ),
    HIGH_PLANK(
            Strings.high_plank,
            Drawables.bodyweight_high_plank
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

    BodyweightExercise(int titleRes, int descriptionRes) {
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
