/*
 * Route with content from getQuadevioReportScreen(). Its constructor is public and there is no
 * shared instance, so each call makes a separate object.
 */
package app.rallavan;

import app.navigation.Route;

import kotlin.jvm.functions.Function2;

public final class ReportScreen extends Route {
    public ReportScreen() {
        super("Body Scan Report");
    }

    public final Function2 getContent() {
        return QuadeVioRouteComposables.INSTANCE.getQuadevioReportScreen();
    }
}
