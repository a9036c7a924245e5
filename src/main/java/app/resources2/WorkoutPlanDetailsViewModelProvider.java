package app.resources2;

public abstract class WorkoutPlanDetailsViewModelProvider implements javax.inject.Provider {
    /**
     * The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns a non-string.
     */
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(WorkoutPlanDetailsViewModelKeys.provide());
    }
}
