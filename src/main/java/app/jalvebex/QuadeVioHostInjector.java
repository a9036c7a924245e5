/*
 * Static field setters for a QuadeVioBaseViewModel: one stores an EventDispatcher as analytics,
 * the other a Navigator as quadeVioNavigator. Neither checks for null, so a null argument is
 * stored as given.
 */
package app.jalvebex;

import analytics.core.EventDispatcher;

import app.navigation.Navigator;

import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel;

public abstract class QuadeVioHostInjector {

    public static void injectAnalytics(QuadeVioBaseViewModel quadeVioBaseViewModel, EventDispatcher eventDispatcher) {
            quadeVioBaseViewModel.analytics = eventDispatcher;
    }
    public static void injectNavigator(QuadeVioBaseViewModel quadeVioBaseViewModel, Navigator navigator) {
            quadeVioBaseViewModel.quadeVioNavigator = navigator;
    }

}
