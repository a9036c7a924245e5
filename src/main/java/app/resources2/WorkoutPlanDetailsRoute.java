package app.resources2;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class WorkoutPlanDetailsRoute extends Route {
    public static final WorkoutPlanDetailsRoute INSTANCE = new WorkoutPlanDetailsRoute();

    private WorkoutPlanDetailsRoute() {
        super(null, "Workout Plan Details", false, null, 13, null);
    }

    /**
     * The factory is read anew on every call; the route itself stores none.
     */
    public final Function2 getFactory() {
        return SettingsCallbacks.WorkoutPlanDetailsFactory.get();
    }
}
