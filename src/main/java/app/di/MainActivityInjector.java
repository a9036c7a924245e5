/*
 * Static setters that each write one dependency straight into a MainActivity field, so those
 * fields must be reachable from this package. Each setter only assigns, with no null check; calls
 * can come in any order, and a repeated call replaces the earlier value.
 */
package app.di;

import app.billing3.BillingService;
import coach.zing.fitness.MainActivity;
import app.launch2.DeepLinkHandler;
import app.launch2.StreakNotificationTracker;
import app.navigation.Navigator;
import retrofit2.Retrofit;

public abstract class MainActivityInjector {
    public static void setBillingService(MainActivity instance, BillingService billingService) {
        instance.billingService = billingService;
    }

    public static void setDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * The Retrofit client is stored as it is passed; nothing here configures it.
     */
    public static void setApiClient(MainActivity instance, Retrofit apiClient) {
        instance.apiClient = apiClient;
    }

    public static void setNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setStreakNotificationTracker(MainActivity instance, StreakNotificationTracker streakNotificationTracker) {
        instance.streakNotificationTracker = streakNotificationTracker;
    }
}
