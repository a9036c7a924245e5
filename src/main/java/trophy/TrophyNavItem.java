/*
 * Singleton navigation route named "Trophy", whose getContent returns the composable lambda from
 * TrophyRouteComposables.Lambdas.routeContent().
 */
package trophy;

import app.navigation.Route;
import kotlin.jvm.functions.Function2;

public final class TrophyNavItem extends Route {
    public static final TrophyNavItem INSTANCE = new TrophyNavItem();

    private TrophyNavItem() {
        super("Trophy");
    }

    public final Function2 getContent() {
        return TrophyRouteComposables.Lambdas.routeContent();
    }
}
