package newexercises.banner;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class NewExercisesBanner extends Route {
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final NewExercisesBanner instance = new NewExercisesBanner();
    private NewExercisesBanner() {
        super(null, "New exercises banner", false, null, 13, null);
    }

    public final Function2 getContentFactory() {
        return NewExercisesBannerRouteComposables.instance.getLambda1();
    }
}
