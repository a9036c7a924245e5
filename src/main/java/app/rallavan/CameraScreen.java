/*
 * Singleton route that passes "Body Scan Camera Screen" to Route, with content from
 * getQuadevioCameraScreen() on QuadeVioRouteComposables.INSTANCE; only the static instance exists.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class CameraScreen extends Route {
    public static final CameraScreen instance = new CameraScreen();

    private CameraScreen() {
        super("Body Scan Camera Screen");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioCameraScreen();
    }
}
