/*
 * Defines the single route named "New exercises banner"; getContent returns the two-argument
 * function that NewExercisesBannerRouteComposables exposes as getLambda1.
 */
package newexercises.banner;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class NewExercisesBanner extends Route {
    public static final NewExercisesBanner instance = new NewExercisesBanner();
    private NewExercisesBanner() {
        super("New exercises banner");
    }

    public final Function2 getContent() {
        return NewExercisesBannerRouteComposables.INSTANCE.getLambda1();
    }
}
