/*
 * Defines the single Home route object; its content is a two-argument function fetched from
 * HomeRouteSingletons on each call.
 */
package feature.home;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class HomeDestination extends Route {
    public static final HomeDestination instance = new HomeDestination();
    private HomeDestination() {
        super("Home");
    }

    public final Function2 getContent() {
        return HomeRouteSingletons.INSTANCE.getWrappedContentLambda();
    }
}
