package account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.callbacks.SettingsRoute
import app.welcome.ui.WelcomeRoute
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.AuthResetter
import app.account.ProfileCompletionChecker
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Weight
import app.settings3.ProfileSync
import app.workout3.WorkoutPlanFetchUseCase
import coach.zing.fitness.feature.settings.SettingsViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import equipment.EquipmentTracker
import kotlinx.coroutines.flow.first
import workoutplan.loader.WorkoutPlanLoader
import app.account.ProfileRefresher
import app.account2.AccountDeletedItem
import app.auth2.AdditionalProfileParamsRepository
import app.auth2.AuthStore
import app.auth3.AccountSyncer
import app.billing3.BillingFixture
import app.coroutines.AppDispatchers
import app.data.repository.ActivityRepository
import app.data.repository.ExportStore
import app.data.repository.MeasurementStore
import app.data.repository.SettingsStore
import app.data.repository.WorkoutStore
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.dispatch.DatabaseCleanupNavigator
import app.launch2.AppStartupInitializer
import app.navigation.BackRoute
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import app.profile.ProfileRepositoryImpl
import app.quadevio.QuadeVioRepository
import app.settings.keep.KeepSubscriptionRoute
import app.settings.contactus.ContactUsRoute
import app.subscription.manage.ManageSubscriptionRoute
import app.launch2.AppInfoProvider
import app.launch2.AndroidResourceProvider
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.feature.settings.subscription.keep.KeepSubscriptionViewModel
import coach.zing.fitness.feature.settings.subscription.manage.ManageSubscriptionViewModel
import com.auth0.android.Auth0
import com.auth0.android.StandInTenant
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profilemapper.ProfileMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import keepsubscription.KeepReasonItem
import testing.await
import testing.StubServers
import testing.launchApp
import testing.signedUp
import testing.signedUpProfile
import testing.shown
import testing.tap
import testing.waitFor
import testing.waitUntil
import org.junit.ClassRule
import testing.closeScreens
import coach.zing.fitness.MainActivity
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.feature.paywall.PaywallDestination
import newexercises.banner.NewExercisesBannerFeature
import app.workout.data.WorkoutDataSource

/**
 * The real app (ZingApplication, MainActivity, DaggerAppComponent) walked from home into the
 * settings host and its pages, each as the program opens it, against the Auth0 stand-in, the
 * stand-in backend and unpaid billing; then the rules the walks don't reach, on the pages' view
 * models wired as DaggerAppComponent wires them (the settings callbacks on DatabaseCleanupNavigator
 * over the clean-database use case).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val billing = BillingFixture(
        OkHttpClient.Builder().addInterceptor { AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { accountSyncer }).intercept(it) }.build(),
    )
    private val context: android.app.Application = RuntimeEnvironment.getApplication()
    private val scope = billing.scope
    private val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    private val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)
    private val network = NetworkModule()
    private val moshi = network.provideMoshi()
    private lateinit var retrofit: Retrofit
    private val authRepository: AuthRepositoryImpl = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }
    private val profiles by lazy {
        ProfileRepositoryImpl(
            db,
            AuthApiFactory().createAuthApi(retrofit),
            DatabaseModule().provideProfileDao(db),
            AdditionalProfileParamsRepository(context, moshi),
            ProfileMapper(),
        )
    }
    private val accountSyncer: AccountSyncer by lazy {
        AccountSyncer(
            authRepository, ProfileRefresher(profiles, authRepository), billing.purchaseManager,
            app.auth3.AuthRepository(Auth0(clientId = "zing-test", domain = "auth.fitness-app.example"), dispatchers), dispatchers,
        )
    }

    init {
        retrofit = network.provideRetrofit(
            moshi,
            network.provideHttpClient(setOf(AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { accountSyncer }))),
        )
    }

    /** The local stores the clean-database use case empties, each keeping the calls it was given. */
    private val cleared = mutableListOf<String>()
    private inline fun <reified T> store(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        synchronized(cleared) { cleared += m.name }
        // The plan fetch reads its last fetch time from the workout store.
        if (m.name == "loadActiveWorkout") 0L else Unit
    } as T

    private val cleaner by lazy {
        AppStartupInitializer(
            authRepository, profiles, store<WorkoutStore>(), store<MeasurementStore>(), store<SettingsStore>(),
            store<ExportStore>(), store<ActivityRepository>(), store<QuadeVioRepository>(), scope,
        )
    }

    private val appNavigator = RouteNavigatorImpl(scope)
    private val settingsNavigator = RouteNavigatorImpl(scope)
    private val appRoutes = mutableListOf<Route>()
    private val routes = mutableListOf<Route>()
    private val callbacks by lazy { DatabaseCleanupNavigator(cleaner, appNavigator) }

    init {
        scope.launch { appNavigator.eventFlow.collect { appRoutes += it } }
        scope.launch { settingsNavigator.eventFlow.collect { routes += it } }
        StandInTenant.clear()
    }

    @After
    fun tearDown() {
        closeScreens()
        // The app's scopes and view models, and this test's, run on the main looper, which the next
        // test keeps, over stores that outlive the test: stop them, so that they don't act on the
        // next test's stores.
        opened?.viewModelStore?.clear()
        (context as? ZingApplication)?.appCoroutineScope?.cancel()
        scope.cancel()
        // The cancelled coroutines finish on the main looper (a DataStore write among them would
        // otherwise keep its store waiting for good).
        testing.settle(200)
        await { authRepository.clearSession() }
        db.close()
        billing.stop()
        StandInTenant.clear()
    }

    private fun settle(millis: Long = 400) {
        var left = millis
        while (left > 0) {
            Thread.sleep(4)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            left -= 16
        }
    }


    /** Signs up and logs in as the app does; [webPlan] is a web subscription bought in between. */
    private fun signedIn(email: String, password: String, webPlan: Boolean = false): String {
        await { accountSyncer.fetchAndSync(email, password) }
        // The account's first request ties it to a user: a new one, as no guest signed it up.
        await { AuthApiFactory().createAuthApi(retrofit).getOneTimeToken() }
        val uuid = checkNotNull(StandInTenant.account(email)?.zingUuid)
        if (webPlan) billing.server.payments.recordPurchase(uuid, "premium")
        await { accountSyncer.createAccount(email, password) }
        return uuid
    }

    @Test
    fun subscriptionPagesShowNothingUnpaidAndKeepStaysWhenTheCancellationFails() {
        val manage = ManageSubscriptionViewModel(
            settingsNavigator, billing.analytics, callbacks,
            app.subscription.manage.ManageSubscriptionStateMapper(AndroidResourceProvider(context)), AuthResetter(authRepository), billing.purchaseManager,
            SavedStateHandle(ManageSubscriptionRoute(isRootScreen = true).arguments),
        )
        settle()
        // The premium check stays in force: an unpaid user gets no plan to manage.
        assertNull(manage.state.value)
        manage.onManagePlansClicked()
        settle()
        assertTrue(routes.last() is ContactUsRoute)
        manage.onBackClicked()
        settle()
        assertTrue(appRoutes.single() is BackRoute)

        val route = KeepSubscriptionRoute(false, "fay@example.com")
        val keep = KeepSubscriptionViewModel(
            settingsNavigator, billing.purchaseManager, billing.analytics, SavedStateHandle(route.arguments),
            AppInfoProvider(AndroidResourceProvider(context)),
        )
        keep.selectReason(KeepReasonItem.ITEM_2)
        // Without a session the backend refuses the cancellation: the page stays, loading ends.
        keep.confirmCancellation()
        settle(1000)
        assertFalse(keep.uiState.value.isLoading)
        assertTrue(routes.last() is ContactUsRoute)
    }

    private fun profileOf(uuid: String, healthProblems: List<app.fitness.HealthIssue> = emptyList()) = UserProfile(
        id = uuid, name = "Gus", age = 40, healthProblems = healthProblems,
        units = Measurement.UnitSystem.METRIC, height = Length(180.0, Measurement.UnitSystem.METRIC),
        preferredWorkoutDuration = 1800, workoutActivities = emptyList(), bodyType = BodyType.values().first(),
        fitnessLevel = FitnessLevel.BEGINNER, preferredEnvironment = TrainingLocation.HOME,
        targetMuscles = UserProfile.defaultTargetMuscles, startWeight = Weight(80.0, Measurement.UnitSystem.METRIC),
        primaryGoal = FitnessGoal.LOSE_WEIGHT, gender = Gender.MALE, trainingFrequency = 3,
        homeEquipment = listOf("yogaMat", "dumbbells"), gymEquipment = emptyList(), onboardingCompleted = true,
        isCalisthenicsEnabled = false,
    )

    /** ProfileSync as the app wires it; the plan reload runs over the stand-in stores. */
    private fun profileSync() = ProfileSync(
        WorkoutPlanLoader(WorkoutPlanFetchUseCase(store(), store()), billing.analytics, FirebaseCrashlytics.getInstance(), scope),
        ProfileCompletionChecker(profiles), profiles, EquipmentTracker(billing.analytics), scope,
    )

    @Test
    fun healthRestrictionsNoneClearsTheOthers() {
        val uuid = signedIn("hal@example.com", "Passw0rdH")
        await { profiles.createProfile(profileOf(uuid, listOf(app.fitness.HealthIssue.KNEE))) }
        val page = coach.zing.fitness.feature.settings.restrictions.HealthRestrictionsViewModel(
            ProfileFlowCombiner(profiles), profileSync(), settings.ui.HealthRestrictionsStateMapper(AndroidResourceProvider(context)),
            settings.ui.HealthRestrictionsMapper(), ProfileUpdater(profiles), settingsNavigator,
        )
        var shown: settings.ui.HealthRestrictionsUiState? = null
        scope.launch { page.stateFlow.collect { shown = it } }
        fun selected() = shown!!.items.filter { it.isSelected }.map { it.id }.toSet()
        waitUntil("restrictions", 20_000) { shown?.items?.isNotEmpty() == true }
        assertEquals(setOf("kneePain"), selected())
        page.toggleRestriction("none")
        waitUntil("none only", 20_000) { selected() == setOf("none") }
        waitUntil("saved", 20_000) { await { ProfileFlowCombiner(profiles).profileFlow().first() }.healthProblems == listOf(app.fitness.HealthIssue.NONE) }
    }

    @Test
    fun programSettingsSaveTheScheduleFromTheZeroBasedPicker() {
        val uuid = signedIn("ida@example.com", "Passw0rdI")
        await { profiles.createProfile(profileOf(uuid)) }
        val resources = AndroidResourceProvider(context)
        val page = coach.zing.fitness.feature.settings.program.ProgramSettingsViewModel(
            app.preset.PresetScreenMapper(resources),
            ui.workout.WorkoutStateMapper(resources, settings.ui.FitnessGoalMapper(resources), app.profilesetup.ProfileQuestionItemFactory(resources)),
            callbacks, ProfileUpdater(profiles), profileSync(), app.analytics.settings.SettingsEventTracker(billing.analytics),
            EquipmentTracker(billing.analytics), settingsNavigator, ProfileFlowCombiner(profiles), app.prefs.TaskQueue(scope),
            app.settings2.WorkoutPlanSpotlight(context),
        )
        var shown: app.workout.reset.ProgramSettingsUiState? = null
        scope.launch { page.state.collect { shown = it } }
        waitUntil("program rows", 20_000) { shown?.items?.isNotEmpty() == true }
        page.onSectionClicked(app.workout.reset.ProfileQuestion.WORKOUT_SCHEDULE.id)
        waitUntil("schedule picker", 20_000) { shown?.dialog?.id == app.workout.reset.ProfileQuestion.WORKOUT_SCHEDULE.id }
        // Picker positions are zero-based: position 4 is five days a week.
        page.onPickerScrolled(4, 0)
        waitUntil("saved", 20_000) { await { ProfileFlowCombiner(profiles).profileFlow().first() }.trainingFrequency == 5 }
        assertNull(shown!!.dialog)
    }

    @Test
    fun theWebPortalWithoutASessionShowsTheTryAgainDialogAndOpensNothing() {
        val resources = AndroidResourceProvider(context)
        val page = coach.zing.fitness.feature.settings.settings.AppSettingsViewModel(
            app.settings.SettingsStateBuilder(resources), billing.purchaseManager, callbacks, app.account.AuthStatusChecker(authRepository),
            app.version.AppVersionProvider(context), AuthResetter(authRepository), app.account.AuthFlowSource(authRepository),
            app.account.OneTimeTokenProvider(authRepository), app.launch2.ExternalUriLauncher(context), billing.analytics,
            app.settings.ScienceBehindFlagReader(app.remoteconfig.RemoteConfigRepository(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), dispatchers)),
            settingsNavigator,
        )
        // Without a session the portal's token is refused: the try-again dialog, nothing opened.
        page.onWebPortalRequested()
        waitUntil("error", 20_000) { page.uiState.value.manageSubscriptionUiState.isError }
        assertNull(shadowOf(context).peekNextStartedActivity())
        page.dismissDialog()
        assertFalse(page.uiState.value.manageSubscriptionUiState.isError)
    }

    @Test
    fun profileSettingsSaveTheNameAndAnAgePickedInTheDialog() {
        val uuid = signedIn("kim@example.com", "Passw0rdK")
        await { profiles.createProfile(profileOf(uuid)) }
        val resources = AndroidResourceProvider(context)
        val dialogs = settings.ui.SettingsDialogFactory()
        val page = coach.zing.fitness.feature.settings.profile.ProfileSettingsViewModel(
            ProfileFlowCombiner(profiles), profile.settings.ProfileSettingsStateMapper(resources, dialogs), dialogs,
            profile.settings.ProfileSettingsUiStateMapper(), profileSync(), ProfileUpdater(profiles),
            profile.settings.WeightAnalytics(billing.analytics), settingsNavigator,
        )
        var shown: profile.settings.ProfileSettingsUiState? = null
        scope.launch { page.state.collect { shown = it } }
        waitUntil("profile rows", 20_000) { shown?.items?.any { it.value == "Gus" } == true }
        page.onNameChanged("Gustav")
        waitUntil("name saved", 20_000) { await { ProfileFlowCombiner(profiles).profileFlow().first() }.name == "Gustav" }
        // Each stored profile rebuilds the page's state, an open dialog included: a late one closes the picker, which is opened again.
        waitUntil("age saved", 20_000) {
            val dialog = shown?.dialog
            if (dialog?.id == settings.ui.SettingField.AGE.index) page.onPickerValuesChanged(dialog.leftItems.indexOf("35"), 0)
            else page.onFieldClicked(settings.ui.SettingField.AGE.index)
            await { ProfileFlowCombiner(profiles).profileFlow().first() }.age == 35
        }
    }

    @Test
    fun profileSettingsShowAnImperialHeightJustUnderAWholeFootAsWholeFeet() {
        val height = app.measurement.UnitConverter.convertLength(Length(182.0, Measurement.UnitSystem.METRIC), Measurement.UnitSystem.IMPERIAL)
        val state = profile.settings.ProfileSettingsStateMapper(AndroidResourceProvider(context), settings.ui.SettingsDialogFactory())
            .toState(profileOf("u-lev").copy(units = Measurement.UnitSystem.IMPERIAL, height = height))
        assertEquals("6′ 0″", state.items.single { it.id == settings.ui.SettingField.HEIGHT.index }.value)
    }

    @Test
    fun theSupportFormAddressNamesTheSupportHost() {
        val url = android.net.Uri.parse(await { app.feedback.SupportUrlBuilder(profiles, context).buildSupportUrl() })
        assertEquals("support.example", url.host)
    }

    private var opened: MainActivity? = null

    /**
     * The real app (ZingApplication, MainActivity) opened on home for a signed-in user whose account
     * sync is done, as after a log-in; the paywall of the first home arrival is closed. [playPlan]: a
     * Play subscription the test sets on the app's RevenueCat before the app starts.
     */
    private fun home(email: String, webPlan: Boolean = false, playPlan: String? = null): Triple<MainActivity, List<Route>, String> {
        val uuid = signedIn(email, "Passw0rd1", webPlan)
        // The profile both on the backend (as onboarding left it) and stored in the app.
        await { profiles.createProfile(ProfileMapper().dboToProfile(signedUpProfile.copy(id = uuid))) }
        signedUp(signedUpProfile.copy(id = uuid))
        await { WorkoutDataSource(context).setExportAutoSync(true) }
        await { NewExercisesBannerFeature(context).enable() }
        if (playPlan != null) {
            // The app's component configures RevenueCat when billing is first asked for.
            testing.bound<app.billing3.BillingService>("billingService")
            com.revenuecat.purchases.Purchases.sharedInstance.setPurchase(playPlan, "premium", java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000))
        }
        val (activity, appRoutes) = launchApp()
        opened = activity
        // The premium check stays in force: an unpaid user gets the paywall over home first.
        if (!webPlan && playPlan == null) {
            waitUntil("paywall", 20_000) { appRoutes.any { it is PaywallDestination } }
            activity.onBackPressedDispatcher.onBackPressed()
        }
        waitFor("App settings")
        return Triple(activity, appRoutes, uuid)
    }

    @Test
    @Config(application = ZingApplication::class)
    fun appSettingsOpenFromHomeWithTheirLinksAndTheAccountPageSendsAPasswordResetAndDeletesTheAccountAfterAsking() {
        val (activity, appRoutes, uuid) = home("ann@example.com")
        tap("App settings")
        // The rows wait for the remote config's fetch (up to 5 s when it brings nothing new).
        waitFor("Privacy policy")
        assertEquals(SettingsRoute.StartScreen.APP_SETTINGS.code, appRoutes.last().arguments["start_screen"])

        tap("Privacy policy")
        waitUntil("policy page", 20_000) { webView(activity)?.let { shadowOf(it).lastLoadedUrl } == "https://app.example/privacy-policy" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Contact us")
        tap("Contact us")
        waitUntil("support form", 20_000) { webView(activity)?.let { shadowOf(it).lastLoadedUrl }?.contains(uuid) == true }
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor("ann@example.com")
        tap("ann@example.com")
        tap("Reset password")
        tap("Confirm")
        waitFor("Password Reset")
        assertEquals("ann@example.com", StandInTenant.passwordResets().single().email)
        tap("OK")
        tap("Delete Account")
        waitFor("Got it")
        // Back closes the overlay, not the page.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue("Got it" !in shown() && "Delete Account" in shown())
        tap("Delete Account")
        tap("Got it")
        // No Play subscription: the plain confirmation, not the one about cancelling on Google Play.
        waitFor("Delete Your Account")
        tap("Delete")
        waitUntil("deleted", 20_000) { billing.server.backend.user(uuid) == null && appRoutes.last() is WelcomeRoute }
        // The account is gone from Auth0 too: logging in with it again is refused.
        tap("I already have an account")
        waitFor("Log In to Your Account")
        listOf("ann@example.com", "Passw0rd1").forEachIndexed { i, text ->
            testing.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
        tap("Log In")
        waitFor("Incorrect Email or Password")
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theAccountPageSignsOutAfterAskingAndTheAppsLocalDataIsCleared() {
        val (_, appRoutes, _) = home("ed@example.com")
        tap("App settings")
        waitFor("ed@example.com")
        tap("ed@example.com")
        tap("Sign Out")
        // A tap by mistake: Cancel keeps the user signed in.
        waitFor("Sign out of your account?")
        tap("Cancel")
        assertTrue("Sign out of your account?" !in shown() && appRoutes.none { it is WelcomeRoute })
        tap("Sign Out")
        waitFor("Sign out of your account?")
        // The dialog's Sign Out, drawn over the page's.
        testing.nodes().last { testing.texts(it) == listOf("Sign Out") }.let { n ->
            generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        waitUntil("welcome", 20_000) { appRoutes.last() is WelcomeRoute }
        // The clean-database use case: the session and the app's stored profile are gone.
        waitUntil("session cleared", 20_000) { await { authRepository.getAccessToken() } == null }
        waitUntil("profile cleared", 20_000) { await { testing.bound<ProfileRepositoryImpl>("profileRepositoryImpl").observeProfile().first() } == null }
    }

    @Test
    @Config(application = ZingApplication::class)
    fun programSettingsOpenFromHomeAndTheirPagesSaveTheProfile() {
        val (activity, appRoutes, uuid) = home("bo@example.com")
        fun saved(key: String) = billing.server.backend.user(uuid)?.profile?.get(key)
        tap("Program settings")
        waitFor("Workout schedule")
        assertEquals(SettingsRoute.StartScreen.PROGRAM_SETTINGS.code, appRoutes.last().arguments["start_screen"])

        tap("Goal")
        waitFor("Change my goal")
        tap("Gain muscle")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Reset progress?")
        tap("Reset")
        // The new goal's plan: the activity tells of it while the settings are open.
        waitFor("Your plan was adjusted")
        assertTrue("Gain muscle" in shown())

        tap("Profile")
        waitFor("Units")
        assertTrue(shown().toString(), shown().containsAll(listOf("Female", "31", "171 cm")))
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor("Equipment")
        tap("Equipment")
        tap("Home Equipment")
        waitFor("Dumbbells")
        tap("Dumbbells")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("1 of 14")
        // The gym's page: nothing chosen there, so its button selects all, then offers to deselect.
        val gym = equipment.environment2.EquipmentSections.gymEquipment().size
        tap("Gym Equipment")
        waitFor("Select All")
        tap("Select All")
        waitFor("Deselect All")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("$gym of $gym")
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor("Health restrictions")
        tap("Health restrictions")
        tap("Knee")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Workout schedule")
        // Closing the host sends the changed profile to the backend.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("profile sent", 20_000) {
            val equipment = (saved("equipment_by_environment") as? List<*>).orEmpty()
            saved("primary_goal") == "gainMuscle" && saved("health_problems") == listOf("kneePain") &&
                mapOf("shortcut" to "dumbbells", "environment" to "home") in equipment &&
                equipment.count { (it as Map<*, *>)["environment"] == "gym" } == gym
        }
    }

    @Test
    @Config(application = ZingApplication::class)
    fun aWebSubscriptionOpensThePortalAndIsCancelledThroughKeepAndUnsubscribe() {
        val (activity, _, _) = home("cy@example.com", webPlan = true)
        tap("App settings")
        waitFor("Manage subscription")
        // A web plan is managed on the web portal, opened with a one-time token.
        tap("Manage subscription")
        waitUntil("portal", 20_000) { shadowOf(context).peekNextStartedActivity() != null }
        assertTrue(shadowOf(context).nextStartedActivity.dataString!!.contains("portal/login?token="))

        activity.navigator.navigate(SettingsRoute(SettingsRoute.StartScreen.MANAGE_SUBSCRIPTION))
        waitFor("Web subscription")
        tap("Unsubscribe")
        waitFor("Please tell us why")
        tap("I found a better option")
        tap("Cancel subscription")
        waitFor("We are sorry to see you go.")
        assertTrue("We sent an email to cy@example.com." in shown())
    }

    @Test
    @Config(application = ZingApplication::class)
    fun aPlaySubscriptionIsManagedInTheAppAndItsCancellationLeadsToThePlayStore() {
        val plan = "yearly_59_zing.coach_android"
        val (activity, appRoutes, uuid) = home("fi@example.com", playPlan = plan)
        tap("App settings")
        waitFor("Manage subscription")
        // Not a web plan: the app's own page, not the portal.
        tap("Manage subscription")
        waitFor("Unsubscribe")
        assertTrue(appRoutes.last() is SettingsRoute && shadowOf(context).peekNextStartedActivity() == null)
        tap("Unsubscribe")
        waitFor("Please tell us why")
        tap("I found a better option")
        tap("Cancel subscription")
        waitUntil("store page", 20_000) { shadowOf(context).peekNextStartedActivity() != null }
        // The link names the subscription bought (without one, the code's sku reads "null").
        val link = shadowOf(context).nextStartedActivity.dataString!!
        assertTrue(link, link.startsWith("https://play.google.com/store/account/subscriptions?sku=$plan&package="))

        // Deleting the account warns that a Play subscription is cancelled on Google Play; Cancel keeps it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Unsubscribe")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("fi@example.com")
        tap("fi@example.com")
        tap("Delete Account")
        tap("Got it")
        waitFor("Deleting your account will erase all your data, and cannot be undone.")
        tap("Cancel")
        assertFalse("Deleting your account will erase all your data, and cannot be undone." in shown())
        assertNotNull(billing.server.backend.user(uuid))
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theSettingsHostsPasswordPagesAndAccountDeletedOpenOnItsNavigator() {
        val (activity, _, _) = home("di@example.com")
        tap("App settings")
        waitFor("App Settings")
        // Nothing in the app links to these pages: they open on the host's own navigator.
        val host = androidx.lifecycle.ViewModelProvider(activity)[SettingsViewModel::class.java].navigator
        host.navigate(app.changepassword.ui.SettingsRowHost)
        waitFor("Change Password")
        fun typed(text: String) {
            testing.nodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
        fun changeEnabled() = testing.nodes().single { testing.texts(it) == listOf("Change") }.let { n ->
            generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        // An emptied field: the button stays off.
        typed("n3wPassword")
        typed("")
        assertFalse(changeEnabled())
        typed("n3wPassword")
        assertTrue(changeEnabled())
        tap("Change")
        waitFor("Password Successfully\nChanged")
        // Back doesn't lead to the form again: the confirmation stays.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue("Password Successfully\nChanged" in shown() && "Change Password" !in shown())

        host.navigate(AccountDeletedItem.instance)
        waitUntil("account deleted page", 20_000) { shown().any { it.startsWith("If you want to use") } }
    }

    private fun webView(activity: MainActivity): WebView? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }
}
