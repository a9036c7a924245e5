/*
 * Wires the app's analytics and telemetry objects for Dagger. The Braze, AppsFlyer, event-channel
 * and Firebase trackers are added to a multibound set, and `EventDispatcher` receives that whole
 * set along with `ActiveEventTracker`, so an event sent to the dispatcher can reach each tracker
 * in it. The Amplitude tracker is bound on its own rather than into that set. Telemetry events go
 * to a singleton `EventSender`, which is shared by every `EventChannel` built here.
 */
package app.di2

import android.content.Context
import analytics.context.ContextSerializer
import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import app.engagement2.ActiveEventTracker
import app.analytics.amplitude.AmplitudeTracker
import app.analytics.braze.BrazeTracker
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.di.StringIds
import app.tracking3.AppsFlyerTracker
import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import logging.CrashlyticsLogger
import logging.EventChannel
import logger.Logger
import logging.LoggerProvider
import sdk.telemetry.EventSender
import sdk.telemetry.TelemetryClient
import sdk.telemetry.TelemetryConfig

/**
 * Analytics module
 *
 */
@Module
class AnalyticsModule {

    /**
     * The API key comes from a string resource, so it must be defined for the build. The trailing
     * lambda is an empty configuration block.
     */
    @Provides
    @Singleton
    fun provideAmplitude(context: Context): Amplitude = Amplitude(
        context.getString(StringIds.amplitudeApiKey),
        context
    ) {}

    @Provides
    @IntoSet
    fun provideBrazeTracker(braze: Braze): AnalyticsTracker = BrazeTracker(braze)

    @Provides
    @IntoSet
    fun provideAppsFlyerTracker(
        context: Context
    ): AnalyticsTracker = AppsFlyerTracker(
        context,
        AppsFlyerLib.getInstance()
    )

    /**
     * This provider is unscoped, so the channel in the tracker set is a different instance from
     * the singleton in `provideEventChannel`. Both wrap the same singleton `EventSender`.
     */
    @Provides
    @IntoSet
    fun provideEventChannelTracker(eventSender: EventSender): AnalyticsTracker =
        EventChannel(eventSender)

    @Provides
    @Singleton
    fun provideAmplitudeTracker(amplitude: Amplitude): AnalyticsTracker =
        AmplitudeTracker(amplitude)

    @Provides
    @IntoSet
    fun provideFirebaseAnalyticsTracker(context: Context): AnalyticsTracker =
        FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context))

    @Provides
    @Singleton
    fun provideAnalyticsTrackerComposite(
        trackers: Set<@JvmSuppressWildcards AnalyticsTracker>,
        activeEventTracker: ActiveEventTracker
    ): EventDispatcher = EventDispatcher(
        trackers,
        activeEventTracker,
        false
    )

    /**
     * There is no scope, so each injection gets a new provider that holds its own
     * `CrashlyticsLogger`.
     */
    @Provides
    fun provideLoggerProvider(): LoggerProvider = DefaultLoggerProvider()

    @Provides
    @Singleton
    fun provideBraze(
        context: Context
    ): Braze = Braze.getInstance(
        context
    )

    /**
     * The base URL can be overridden through the system property, which is read once when the
     * singleton is built. The API key comes from resources.
     */
    @Provides
    @Singleton
    fun provideTelemetryEventSender(
        context: Context,
    ): EventSender = TelemetryClient(
        context = context,
        config = TelemetryConfig(
            baseUrl = System.getProperty("zing.telemetry.url", "https://telemetry.fitness-app.example/v2/events"),
            apiKey = context.getString(StringIds.telemetryApiKey),
        ),
        contextSerializer = ContextSerializer(
            applicationId = "coach.zing.fitness",
            applicationVersion = "1.0.37",
        ),
        loggerProvider = TelemetryLoggerProvider(),
    )

    @Provides
    @Singleton
    fun provideEventChannel(eventSender: EventSender): EventChannel =
        EventChannel(sender = eventSender)

    /**
     * Builds a single `CrashlyticsLogger` at construction and returns that same instance on every
     * `getLogger` call.
     */
    private class TelemetryLoggerProvider : LoggerProvider {
        private val logger: Logger = CrashlyticsLogger()

        override fun getLogger(): Logger = logger
    }

    private class DefaultLoggerProvider : LoggerProvider {
        private val logger: Logger = CrashlyticsLogger()

        override fun getLogger(): Logger = logger
    }
}
