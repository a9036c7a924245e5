/*
 * Singleton navigation route titled "Workout Plan Details". Its factory returns the route content
 * from WorkoutPlanDetailsComposableSingletons, cast to a two-argument Kotlin function.
 */
package app.resources2;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class WorkoutPlanDetailsRoute extends Route {
    public static final WorkoutPlanDetailsRoute INSTANCE = new WorkoutPlanDetailsRoute();

    private WorkoutPlanDetailsRoute() {
        super("Workout Plan Details");
    }

    public final Function2 getFactory() {
        return (Function2) WorkoutPlanDetailsComposableSingletons.INSTANCE.getRouteContent();
    }
}
