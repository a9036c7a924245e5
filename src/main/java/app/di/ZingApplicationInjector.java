/*
 * Static setters that place each application-wide dependency into its ZingApplication field:
 * analytics, the coroutine scope and dispatchers, the worker factory, remote config, link
 * resolution and several startup tasks. Each setter assigns and returns, with no null check, so
 * calls can come in any order and a repeated call overwrites the earlier value. The fields must be
 * reachable from this package for these assignments to compile.
 */
package app.di;

import analytics.core.EventDispatcher;
import app.work.factory.MapWorkerFactory;
import coach.zing.fitness.ZingApplication;
import app.abtest.AbTestSyncer;
import app.remoteconfig.RemoteConfigRepository;
import app.coroutines.AppDispatchers;
import app.coroutines.ScopeProvider;
import sdk.telemetry.EventSender;
import app.onelink.OneLinkManager;
import app.sync.AppStartupUseCase;
import app.sync.AttributionTracker;

public abstract class ZingApplicationInjector {
    public static void setAnalytics(ZingApplication instance, EventDispatcher analytics) {
        instance.analytics = analytics;
    }

    public static void setAppCoroutineScope(ZingApplication instance, ScopeProvider appCoroutineScope) {
        instance.appCoroutineScope = appCoroutineScope;
    }

    public static void setAppDispatchers(ZingApplication instance, AppDispatchers appDispatchers) {
        instance.appDispatchers = appDispatchers;
    }

    /**
     * The field name and the type differ here; the AttributionTracker goes into
     * firstInstallAnalyticHandler.
     */
    public static void setFirstInstallAnalyticHandler(ZingApplication instance, AttributionTracker firstInstallAnalyticHandler) {
        instance.firstInstallAnalyticHandler = firstInstallAnalyticHandler;
    }

    /**
     * The factory stored here resolves workers by class name through the provider map given to
     * WorkerFactoryBinder.
     */
    public static void setHiltWorkerFactory(ZingApplication instance, MapWorkerFactory hiltWorkerFactory) {
        instance.hiltWorkerFactory = hiltWorkerFactory;
    }

    /**
     * The AppStartupUseCase is stored under the field named incSessionCountUseCase.
     */
    public static void setIncSessionCountUseCase(ZingApplication instance, AppStartupUseCase incSessionCountUseCase) {
        instance.incSessionCountUseCase = incSessionCountUseCase;
    }

    public static void setOneLinkResolver(ZingApplication instance, OneLinkManager oneLinkResolver) {
        instance.oneLinkResolver = oneLinkResolver;
    }

    /**
     * Stores the sender into a field whose name differs from this setter's name.
     */
    public static void setEventSender(ZingApplication instance, EventSender eventSender) {
        instance.paltaSender = eventSender;
    }

    public static void setRemoteConfig(ZingApplication instance, RemoteConfigRepository remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * The AbTestSyncer is stored under the field named sendTestCohortUseCase.
     */
    public static void setSendTestCohortUseCase(ZingApplication instance, AbTestSyncer sendTestCohortUseCase) {
        instance.sendTestCohortUseCase = sendTestCohortUseCase;
    }
}
