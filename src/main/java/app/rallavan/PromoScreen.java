/*
 * Singleton route that passes "Body Scan Promo" to Route, with content from
 * getQuadevioPromoScreen() on QuadeVioRouteComposables.INSTANCE; only the static instance exists.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class PromoScreen extends Route {
    public static final PromoScreen instance = new PromoScreen();

    private PromoScreen() {
        super("Body Scan Promo");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioPromoScreen();
    }
}
