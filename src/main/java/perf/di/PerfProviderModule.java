/*
 * Holds the values the perf dependency graph is built from. Four are fixed at construction, while
 * ConfigResolver, RemoteConfigManager and SessionManager are looked up from their singletons on
 * every call. The matching factory classes read the package-private getters, and each factory
 * null-checks what it gets.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import javax.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

public class PerfProviderModule {

    private final com.google.firebase.FirebaseApp firebaseApp;

    private final FirebaseInstallationsApi installationsApi;

    private final Provider firebaseRemoteConfigProvider;

    private final Provider gaugeProvider;

    /**
     * Arguments are stored as given with no null check, so a null only surfaces when the matching
     * factory calls its getter.
     */
    public PerfProviderModule(
            com.google.firebase.FirebaseApp firebaseApp,
            FirebaseInstallationsApi installationsApi,
            Provider firebaseRemoteConfigProvider,
            Provider gaugeProvider
    ) {
        this.firebaseApp = firebaseApp;
        this.installationsApi = installationsApi;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.gaugeProvider = gaugeProvider;
    }

    /**
     * Not stored, so each call returns whatever getInstance() yields at that moment.
     */
    com.google.firebase.perf.config.ConfigResolver getConfigResolver() {
        return com.google.firebase.perf.config.ConfigResolver.getInstance();
    }

    com.google.firebase.FirebaseApp getFirebaseApp() {
        return this.firebaseApp;
    }

    FirebaseInstallationsApi getInstallationsApi() {
        return this.installationsApi;
    }

    Provider getFirebaseRemoteConfigProvider() {
        return this.firebaseRemoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    Provider getGaugeProvider() {
        return this.gaugeProvider;
    }
}
