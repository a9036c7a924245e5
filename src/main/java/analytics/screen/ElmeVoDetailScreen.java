/*
 * Singleton navigation route titled "Muscle Recovery Detail"; each getContent call returns the
 * two-argument content function supplied by ElmeVoComposablesKt.
 */
package analytics.screen;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class ElmeVoDetailScreen extends Route {
    public static final ElmeVoDetailScreen instance = new ElmeVoDetailScreen();

    private ElmeVoDetailScreen() {
        super("Muscle Recovery Detail");
    }

    public final Function2 getContent() {
        return ElmeVoComposablesKt.getElmeVoDetailLambda();
    }
}
