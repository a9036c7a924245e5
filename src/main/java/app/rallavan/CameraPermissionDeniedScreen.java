/*
 * Singleton route that passes "Body Scan Camera Permission Denied" to Route. getContent returns
 * getQuadevioCameraPermissionDeniedScreen() from QuadeVioRouteComposables.INSTANCE, and the
 * private constructor leaves instance as the only object.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class CameraPermissionDeniedScreen extends Route {
    public static final CameraPermissionDeniedScreen instance = new CameraPermissionDeniedScreen();

    private CameraPermissionDeniedScreen() {
        super("Body Scan Camera Permission Denied");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioCameraPermissionDeniedScreen();
    }
}
