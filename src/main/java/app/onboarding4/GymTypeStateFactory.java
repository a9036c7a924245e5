/*
 * Builds the gym-type screen state from every WorkoutLocation constant, in the order getEntries
 * returns them. Each location maps through a fixed switch to one FitnessLevelItem carrying its
 * key, a display title and a one-line description. The items and the given progress go into a
 * GymTypeUiState.
 */
package app.onboarding4;

import java.util.ArrayList;

import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class GymTypeStateFactory {
    public final GymTypeUiState buildState(float progress) {
        Iterable workoutLocations = WorkoutLocation.getEntries();
        // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
        // otherwise; it only presizes the list.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workoutLocations, 10));
        for (Object item : workoutLocations) {
            WorkoutLocation workoutLocation = (WorkoutLocation) item;
            FitnessLevelItem fitnessLevelItem;
            switch (workoutLocation) {
                case GYM:
                    // Arguments are the location key, a title, a description and false; every case
                    // builds the same shape.
                    fitnessLevelItem = new FitnessLevelItem(
                            workoutLocation.getKey(),
                            "Gym",
                            "Machine and free-weight exercises",
                            false
                    );
                    break;

                case HOME:
                    fitnessLevelItem = new FitnessLevelItem(
                            workoutLocation.getKey(),
                            "Home",
                            "Bodyweight exercises with little or no equipment",
                            false
                    );
                    break;

                case OUTDOOR:
                    fitnessLevelItem = new FitnessLevelItem(
                            workoutLocation.getKey(),
                            "Outdoor",
                            "Bodyweight and cardio exercises performed outside",
                            false
                    );
                    break;

                case MIX:
                    fitnessLevelItem = new FitnessLevelItem(
                            workoutLocation.getKey(),
                            "Mix",
                            "Combination of gym and home workouts",
                            false
                    );
                    break;

                // A location without a case here aborts the whole build with
                // NoWhenBranchMatchedException, so adding a WorkoutLocation constant needs a new
                // case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            items.add(fitnessLevelItem);
        }
        return new GymTypeUiState(progress, items);
    }
}
