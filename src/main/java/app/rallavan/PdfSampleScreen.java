/*
 * Singleton route that passes "Body Scan Pdf Sample" to Route. Its content comes from
 * getQuadevioReportPreviewScreen() on QuadeVioRouteComposables.INSTANCE, not from a method named
 * after this class.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class PdfSampleScreen extends Route {
    public static final PdfSampleScreen instance = new PdfSampleScreen();

    private PdfSampleScreen() {
        super("Body Scan Pdf Sample");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioReportPreviewScreen();
    }
}
