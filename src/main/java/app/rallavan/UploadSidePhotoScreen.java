/*
 * Singleton route that passes "Upload Side Photo" to Route, with content from
 * getQuadevioUploadSideScreen() on QuadeVioRouteComposables.INSTANCE; the private constructor
 * keeps instance unique.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class UploadSidePhotoScreen extends Route {
    public static final UploadSidePhotoScreen instance = new UploadSidePhotoScreen();

    private UploadSidePhotoScreen() {
        super("Upload Side Photo");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioUploadSideScreen();
    }
}
