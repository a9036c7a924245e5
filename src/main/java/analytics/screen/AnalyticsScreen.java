/*
 * Singleton navigation route titled "Analytics"; each getContent call returns the two-argument
 * content function from AnalyticsRouteComposablesKt.
 */
package analytics.screen;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class AnalyticsScreen extends Route {
    public static final AnalyticsScreen instance = new AnalyticsScreen();

    private AnalyticsScreen() {
        super("Analytics");
    }

    public final Function2 getContent() {
        return AnalyticsRouteComposablesKt.getAnalyticsRouteLambda();
    }
}
