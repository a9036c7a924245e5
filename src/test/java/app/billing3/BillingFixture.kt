/*
 * Builds the billing object graph for tests by hand. It starts a payments server or reuses a
 * shared one, then builds a PurchaseRepository from PaymentsModule. A SubscriptionRepository
 * combines the payments API, that repository, two mappers and the SubscriptionStore. A Retrofit
 * web-subscription API points at server.backendUrl. A PurchaseManager takes all of them. Property
 * initializers run top to bottom, so server must precede webSubscriptionApi and every dependency
 * must precede PurchaseManager. Events sent through BillingStateReporter land in amplitude and are
 * read by tracked(); stop() must be called when a test ends.
 */
package app.billing3

import analytics.core.EventDispatcher
import app.analytics.amplitude.AmplitudeTracker
import app.billing4.SubscriptionApiProvider
import app.billing5.BillingStateReporter
import app.billing5.CheckoutUseCase
import app.billing5.GetInAppShowcaseUseCase
import app.billing5.GetSubscriptionShowcaseUseCase
import app.billing5.PurchaseRestorer
import app.billing5.RestoreNativePurchasesUseCase
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.debug.DebugDataRepository
import app.debug2.DebugSettings
import app.di2.PaymentsModule
import app.mapping.BillingMapper
import billing.SubscriptionRepository
import billing.SubscriptionStore
import billing.WebSubscriptionCanceller
import bradavel.FetchBradaVelUseCase
import bradavel.FetchNativeBradaVelUseCase
import bradavel.FetchWebBradaVelUseCase
import coach.zing.core.network.adapters.LocalDateTimeMoshiAdapter
import com.amplitude.core.Amplitude
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import logging.DefaultLoggerProvider
import mappers.NativeSubscriptionMapper
import mappers.WebSubscriptionMapper
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import premium.PremiumRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The billing layer wired as DaggerAppComponent wires it (PaymentsModule, the BradaVel use cases,
 * PurchaseManager), over the RevenueCat stand-in and a stand-in payments server, with the analytics
 * events kept by an Amplitude stand-in. [webClient] carries the web-subscription calls to the
 * stand-in backend (the app's client signs them with the account's token).
 */
class BillingFixture(webClient: OkHttpClient = OkHttpClient(), private val shared: StubServer? = null) {
    /** Its own stand-in server, or a test class's [shared] one (left running at [stop]). */
    val server: StubServer = shared ?: StubServer.start(0).also { it.pointAppHere() }
    /**
     * Robolectric's application context, so the fixture works only in tests run under
     * RobolectricTestRunner.
     */
    val app = RuntimeEnvironment.getApplication()
    /**
     * Only this Amplitude sits in the trackers set, so tracked() reads routed events. The
     * active-events tracker on the next line gets its own Amplitude that nothing reads.
     */
    val amplitude = Amplitude()
    val analytics = EventDispatcher(setOf(AmplitudeTracker(amplitude)), AmplitudeTracker(Amplitude()), false)
    /**
     * PurchaseManager's scope; tests launch their PurchaseManager calls on it so both share one
     * context.
     */
    val scope = ScopeProvider()

    /**
     * One logger provider shared by the purchase repository and the payments API.
     */
    private val loggerProvider = DefaultLoggerProvider()
    private val payments = PaymentsModule()
    /**
     * Public so tests can query it directly. It is the same instance used by the checkout,
     * showcase, restore and subscription paths below.
     */
    val purchaseRepository: PurchaseRepository = payments.providePurchases(app, loggerProvider)
    /**
     * The LocalDateTime adapter lets the store and the Retrofit converter read and write the same
     * dates.
     */
    private val moshi = Moshi.Builder().add(LocalDateTimeMoshiAdapter()).build()
    /**
     * Shared by SubscriptionRepository, PurchaseRestorer and BillingStateReporter; public so tests
     * can read the stored status and features.
     */
    val subscriptionStore = SubscriptionStore(app, moshi)
    /**
     * The payments API gets a plain OkHttpClient, while only the web-subscription API below uses
     * webClient.
     */
    private val subscriptionRepository = SubscriptionRepository(
        payments.providePaymentsApi(
            app,
            AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined),
            OkHttpClient(),
            loggerProvider,
        ),
        purchaseRepository,
        WebSubscriptionMapper(),
        NativeSubscriptionMapper(),
        subscriptionStore,
    )
    /**
     * Reads server.backendUrl, so server must be initialized before this line.
     */
    private val webSubscriptionApi = SubscriptionApiProvider().provideSubscriptionApi(
        Retrofit.Builder().baseUrl(server.backendUrl).client(webClient).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    )
    /**
     * Both BradaVel fetch use cases share subscriptionRepository, and WebSubscriptionCanceller
     * gets a lambda returning the API built above.
     */
    val purchaseManager = PurchaseManager(
        CheckoutUseCase(purchaseRepository),
        FetchBradaVelUseCase(FetchNativeBradaVelUseCase(subscriptionRepository), FetchWebBradaVelUseCase(subscriptionRepository)),
        GetSubscriptionShowcaseUseCase(purchaseRepository),
        GetInAppShowcaseUseCase(purchaseRepository),
        PurchaseRestorer(subscriptionStore, purchaseRepository),
        WebSubscriptionCanceller { webSubscriptionApi },
        RestoreNativePurchasesUseCase(purchaseRepository),
        BillingStateReporter(analytics, subscriptionStore),
        BillingMapper(NativeSubscriptionMapper()),
        scope,
        DebugSettings(DebugDataRepository(PremiumRepository(app))),
    )

    /** The analytics events sent so far, by name. */
    fun tracked(): List<String> = amplitude.recordedEvents.map { it.eventType }

    /**
     * Stops only a server this fixture started; a shared one is left running for its owner to
     * stop.
     */
    fun stop() {
        if (shared == null) server.stop()
    }
}
