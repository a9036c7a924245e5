/*
 * Singleton route that passes "Upload Front Photo" to Route, with content from
 * getQuadevioUploadFrontScreen() on QuadeVioRouteComposables.INSTANCE; the private constructor
 * keeps instance unique.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class UploadFrontPhotoScreen extends Route {
    public static final UploadFrontPhotoScreen instance = new UploadFrontPhotoScreen();

    private UploadFrontPhotoScreen() {
        super("Upload Front Photo");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioUploadFrontScreen();
    }
}
