package app.resources2;

public abstract class WorkoutPlanDetailsViewModelProvider implements javax.inject.Provider {
    /**
     * The cast throws ClassCastException if Vi.c_2.d returns a non-string.
     */
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(WorkoutPlanDetailsViewModelKeys.provide());
    }
}
