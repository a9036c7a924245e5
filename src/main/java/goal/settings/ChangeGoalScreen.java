/*
 * Singleton navigation route titled "Change my goal"; its content is the two-argument function
 * held by ChangeGoalComposables.INSTANCE.
 */
package goal.settings;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class ChangeGoalScreen extends Route {
    public static final ChangeGoalScreen instance = new ChangeGoalScreen();

    private ChangeGoalScreen() {
        super("Change my goal");
    }

    public final Function2 getContent() {
        return ChangeGoalComposables.INSTANCE.getRouteContent();
    }
}
