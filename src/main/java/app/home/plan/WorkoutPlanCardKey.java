package app.home.plan;

import di.internal.Preconditions;
import provide.InstanceProvider;

public abstract class WorkoutPlanCardKey implements InstanceProvider {
    /**
     * Key string; it must change along with the class name it spells.
     */
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(WorkoutPlanCardViewModelName.viewModelClassName());
    }
}
