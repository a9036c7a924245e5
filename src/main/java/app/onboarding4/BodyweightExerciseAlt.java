/*
 * Fixed set of seven bodyweight exercises, each pairing a string resource id from Strings with a
 * drawable resource id from the bodyweight_alt images in Drawables. The ids are stored unchanged
 * and exposed through the ExerciseItem interface, title from the first and description from the
 * second. getEntries hands out one shared EnumEntries list in declaration order, which differs
 * from BodyweightExercise.
 */
package app.onboarding4;

import app.onboarding.Drawables;
import app.onboarding.Strings;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyweightExerciseAlt implements ExerciseItem {

    PUSH_UPS(
            Strings.push_ups,
            Drawables.bodyweight_alt_push_ups
    ),
    SQUATS(
            Strings.lateral_squats,
            Drawables.bodyweight_alt_squats
    ),
    POSTURE_KICKS(
            Strings.posture_kicks,
            Drawables.bodyweight_alt_posture_kicks
    ),
    SUPERMAN(
            Strings.superman,
            Drawables.bodyweight_alt_superman
    ),
    BIRD_DOG(
            Strings.bird_dog,
            Drawables.bodyweight_alt_bird_dog
    ),
    RUSSIAN_TWIST(
            Strings.russian_twist,
            Drawables.bodyweight_alt_russian_twist
    ),
    HIGH_PLANK(
            Strings.high_plank,
            Drawables.bodyweight_alt_high_plank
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

    BodyweightExerciseAlt(int titleRes, int descriptionRes) {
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
