/*
 * Singleton route that passes "Body Scan Feedback" to Route, with content from
 * getQuadevioFeedbackScreen() on QuadeVioRouteComposables.INSTANCE; the private constructor allows
 * only instance.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class FeedbackScreen extends Route {
    public static final FeedbackScreen instance = new FeedbackScreen();

    private FeedbackScreen() {
        super("Body Scan Feedback");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioFeedbackScreen();
    }
}
