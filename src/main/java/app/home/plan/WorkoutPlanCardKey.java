/*
 * Returns the workout plan card view model's class name, passed through checkNotNullProvided, for
 * use as a key.
 */
package app.home.plan;

import di.internal.Preconditions;
import javax.inject.Provider;

public abstract class WorkoutPlanCardKey implements Provider {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullProvided(WorkoutPlanCardViewModelName.viewModelClassName());
    }
}
