/*
 * Sets up app-wide services when the process starts and tells WorkManager how to build workers.
 * onCreate runs super.onCreate() first and then reads the injected lateinit fields. It starts
 * background coroutines on the injected scope for session-count setup, attribution handling, and
 * remote config followed by A/B test sync. It also starts AppsFlyer and its deep-link listener,
 * reports the install source, sends one event, and registers Braze activity callbacks. WorkManager
 * gets its configuration through getWorkManagerConfiguration, which uses the injected worker
 * factory.
 */
package coach.zing.fitness

import android.os.Build
import androidx.work.Configuration
import analytics.core.EventDispatcher
import app.abtest.AbTestSyncer
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.di.BaseApplication
import app.di.FirebaseInstallerTracker
import app.di.StringIds
import logging.Logger
import app.measurement.NetworkMonitor
import app.onelink.OneLinkManager
import app.remoteconfig.RemoteConfigRepository
import app.sync.AppStartupUseCase
import app.sync.AttributionTracker
import app.tracking3.AttributionListener
import app.work.factory.MapWorkerFactory
import com.appsflyer.AppsFlyerLib
import com.braze.BrazeActivityLifecycleCallbackListener
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.telemetry.EventSender

class ZingApplication : BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var appCoroutineScope: ScopeProvider

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @Inject
    lateinit var analytics: EventDispatcher

    @Inject
    lateinit var oneLinkResolver: OneLinkManager

    @Inject
    lateinit var remoteConfig: RemoteConfigRepository

    @Inject
    lateinit var paltaSender: EventSender

    @Inject
    lateinit var hiltWorkerFactory: MapWorkerFactory

    @Inject
    lateinit var sendTestCohortUseCase: AbTestSyncer

    @Inject
    internal lateinit var firstInstallAnalyticHandler: AttributionTracker

    @Inject
    lateinit var incSessionCountUseCase: AppStartupUseCase

    override fun onCreate() {
        super.onCreate()
        NetworkMonitor.registerCallback(this)

        // Launching on the app scope keeps onCreate from waiting on this work. exceptionHandler
        // receives any failure, and EmptyCoroutineContext adds nothing, so the scope's own
        // dispatcher runs it.
        appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
            incSessionCountUseCase.initialize()
        }
        cleanUpProtoDataStorePrefs()
        initAppsFlyer()
        trackInstallSource()
        launchRemoteConfigSetup()
        sendPaltaEvent()
        registerBrazeCallbacks()
    }

    private fun initAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()
        val key = getString(StringIds.appsFlyerDevKey)
        // init needs the dev key read from resources, the conversion listener and this context,
        // and it must run before start() below.
        appsFlyer.init(
            key,
            object : AttributionListener() {
                // The listener may receive a null map; it is replaced with an empty map before the
                // tracker coroutine runs, so the handler never sees null.
                override fun onConversionDataSuccess(installConversionData: MutableMap<String, Any>?) {
                    super.onConversionDataSuccess(installConversionData)

                    appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
                        firstInstallAnalyticHandler.handleAttributionData(
                            installConversionData ?: emptyMap()
                        )
                    }
                }
            },
            this
        )
        appsFlyer.start(this)
        oneLinkResolver.startDeepLinkListener()
    }

    private fun registerBrazeCallbacks(){
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener()
        )
    }

    private fun cleanUpProtoDataStorePrefs() {

    }

    /**
     * Both calls run in sequence in one coroutine on the default dispatcher, so syncAbTests starts
     * only after fetchWithRetry has returned.
     */
    private fun launchRemoteConfigSetup(): Job =
        appCoroutineScope.launch(exceptionHandler + appDispatchers.defaultDispatcher) {
            remoteConfig.fetchWithRetry()
            sendTestCohortUseCase.syncAbTests()
        }


    private fun sendPaltaEvent() {
        paltaSender.sendEvent()
    }

    private fun trackInstallSource() {
        // runCatching logs any exception, such as a lookup failure for the package, instead of
        // rethrowing it, so onCreate carries on.
        runCatching {
            // API 30 (R) and later use getInstallSourceInfo, and older versions fall back to the
            // deprecated getInstallerPackageName. When either returns null, the value "Developer"
            // is reported instead.
            val installSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName)
                    .installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
            val tracker = FirebaseInstallerTracker(
                installSource = installSource ?: "Developer"
            )
            analytics.dispatch(tracker)
        }.onFailure { Logger.error(it) }
    }

    /**
     * The application implements Configuration.Provider, so WorkManager builds its workers through
     * hiltWorkerFactory with verbose logging.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setWorkerFactory(hiltWorkerFactory)
        .setMinimumLoggingLevel(android.util.Log.VERBOSE)
        .build()

}
