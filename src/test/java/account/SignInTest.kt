package account

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.account.ProfileRefresher
import app.auth.routes.AccountCreatedRoute
import app.auth.routes.CheckEmailDestination
import app.auth.routes.CreatePasswordRoute
import app.auth.routes.ForgotPasswordDestination
import app.auth2.AdditionalProfileParamsRepository
import app.auth2.AuthStore
import app.auth3.AccountSyncer
import app.billing3.BillingFixture
import app.coroutines.AppDispatchers
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.dispatch.AuthNavigator
import app.navigation.BackRoute
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import app.profile.ProfileRepositoryImpl
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import coach.zing.fitness.database.ZingDatabase
import testing.await
import testing.nodes
import testing.settle
import testing.shown
import testing.tap
import testing.StubServers
import testing.closeScreens
import testing.enabled
import testing.launchApp
import testing.waitFor
import testing.waitForRoute
import coach.zing.fitness.ZingApplication
import app.homehost.HomeHostRoute
import app.measurement.toLocalDateTimeFromMillis
import java.time.LocalDate
import com.auth0.android.authentication.AuthenticationAPIClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import onboarding.route.OnboardingWebScreen
import sync.ui.SyncRoute
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import coach.zing.fitness.presentation.authorization.AuthHostViewModel
import coach.zing.fitness.presentation.authorization.CheckEmailViewModel
import coach.zing.fitness.presentation.authorization.LoginRoute
import coach.zing.fitness.presentation.authorization.forgot.ForgotPasswordViewModel
import coach.zing.fitness.presentation.authorization.login.LoginViewModel
import coach.zing.fitness.presentation.authorization.password.CreatePasswordViewModel
import coach.zing.fitness.presentation.authorization.signup.AccountCreatedViewModel
import coach.zing.fitness.presentation.authorization.signup.SignUpViewModel
import com.auth0.android.Auth0
import com.auth0.android.StandInTenant
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import login.screen.LoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profilemapper.ProfileMapper
import retrofit2.Retrofit

/**
 * The auth host's steps wired as DaggerAppComponent wires them (AccountSyncer over the app's auth
 * store, profile repository, billing and the Auth0 repository; AuthNavigator as the callbacks),
 * against the Auth0 stand-in and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val billing = BillingFixture(shared = servers.server)
    private val context = billing.app
    private val scope = billing.scope
    private val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    private val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)
    private val network = NetworkModule()
    private val moshi = network.provideMoshi()
    private lateinit var retrofit: Retrofit
    private val authRepository = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }
    private val auth0 = app.auth3.AuthRepository(Auth0(clientId = "zing-test", domain = "auth.fitness-app.example"), dispatchers)
    private val accountSyncer: AccountSyncer by lazy {
        val profiles = ProfileRepositoryImpl(
            db,
            AuthApiFactory().createAuthApi(retrofit),
            DatabaseModule().provideProfileDao(db),
            AdditionalProfileParamsRepository(context, moshi),
            ProfileMapper(),
        )
        AccountSyncer(authRepository, ProfileRefresher(profiles, authRepository), billing.purchaseManager, auth0, dispatchers)
    }

    init {
        retrofit = network.provideRetrofit(
            moshi,
            network.provideHttpClient(setOf(AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { accountSyncer }))),
        )
    }

    /** The app's navigator (AuthNavigator's) and the auth host's, with what each was sent. */
    private val appNavigator = RouteNavigatorImpl(scope)
    private val authNavigator = RouteNavigatorImpl(scope)
    private val appRoutes = mutableListOf<Route>()
    private val authRoutes = mutableListOf<Route>()
    private val callbacks = AuthNavigator(appNavigator)

    init {
        scope.launch { appNavigator.eventFlow.collect { appRoutes += it } }
        scope.launch { authNavigator.eventFlow.collect { authRoutes += it } }
        StandInTenant.clear()
    }

    @After
    fun tearDown() {
        // A screen or coroutine left waiting on the main thread would stall the next test's (see closeScreens).
        closeScreens()
        await { authRepository.clearSession() }
        db.close()
        billing.stop()
        StandInTenant.clear()
    }

    private fun type(index: Int, text: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun signUp(email: String, password: String): CreatePasswordViewModel {
        val signUp = SignUpViewModel(authNavigator, billing.analytics, callbacks)
        signUp.onEmailChanged(email)
        assertTrue(signUp.uiState.value.isSignUpButtonEnabled)
        signUp.onSignUpClicked()
        settle()
        val route = authRoutes.last() as CreatePasswordRoute
        val createPassword = CreatePasswordViewModel(accountSyncer, authNavigator, billing.analytics, SavedStateHandle(route.arguments))
        createPassword.onPasswordChanged(password)
        createPassword.submitPassword()
        await { while (createPassword.uiState.value.isLoading || authRoutes.last() is CreatePasswordRoute && !createPassword.uiState.value.isError) Thread.sleep(5) }
        return createPassword
    }

    @Test
    fun authHostOpensAtTheStartScreenItIsGivenAndClosesThroughTheCallbacks() {
        val route = AuthHostRoute(AuthHostRoute.StartScreen.SIGN_UP, AuthHostRoute.Source.SETTINGS)
        val host = AuthHostViewModel(authNavigator, callbacks, SavedStateHandle(route.arguments))
        assertEquals(AuthHostRoute.StartScreen.SIGN_UP, host.startScreenState.value)
        assertEquals(AuthHostRoute.Source.SETTINGS, host.sourceState.value)
        // An unknown start screen falls back to the login screen.
        val unknown = AuthHostViewModel(authNavigator, callbacks, SavedStateHandle(mapOf("start_screen" to "x", "source" to "y")))
        assertEquals(AuthHostRoute.StartScreen.LOGIN, unknown.startScreenState.value)
        assertEquals(AuthHostRoute.Source.ONBOARDING, unknown.sourceState.value)
        host.onStackEmpty()
        settle()
        assertTrue(appRoutes.single() is BackRoute)
    }

    @Test
    fun signUpCreatesTheAccountWithAStrongPasswordAndConfirmsIt() {
        // A weak password keeps Next off; an e-mail already signed up is refused.
        val weak = SignUpViewModel(authNavigator, billing.analytics, callbacks)
        val vm = CreatePasswordViewModel(accountSyncer, authNavigator, billing.analytics, SavedStateHandle(mapOf("email" to "ana@example.com")))
        vm.onPasswordChanged("password")
        assertFalse(vm.uiState.value.isNextButtonEnabled)
        vm.onPasswordChanged("Passw0rdX")
        assertTrue(vm.uiState.value.isNextButtonEnabled)
        weak.onSignIn()
        settle()
        assertTrue(authRoutes.last() is LoginRoute)

        val created = signUp("ana@example.com", "Passw0rdX")
        assertFalse(created.uiState.value.isError)
        assertEquals(AccountCreatedRoute, authRoutes.last())
        val account = checkNotNull(StandInTenant.account("ana@example.com"))
        assertTrue(account.zingUuid.isNotEmpty())
        // The tokens are stored; the user id is kept only on login.
        assertNotNull(await { authRepository.getAccessToken() })
        assertNull(await { authRepository.getAuthStateFlow().first() })

        AccountCreatedViewModel(billing.analytics, callbacks).onStartJourneyClicked()
        settle()
        assertTrue(appRoutes.last() is BackRoute)

        val again = signUp("ana@example.com", "Passw0rdY")
        assertTrue(again.uiState.value.isError)
    }

    @Test
    fun loginShowsTheWrongPasswordDialogThenSignsInAndGoesToSync() {
        signUp("bo@example.com", "Secret123")
        await { authRepository.clearSession() }
        appRoutes.clear()

        val model = LoginViewModel(accountSyncer, callbacks, billing.analytics, authNavigator)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LoginScreen(source = AuthHostRoute.Source.ONBOARDING, model = model) }
        settle()
        type(0, "bo@example.com")
        type(1, "Wrong1234")
        tap("Log In")
        await { while (model.state.value.isLoading) Thread.sleep(5) }
        settle()
        assertTrue(model.state.value.wrongEmailOrPassword)
        assertTrue(shown().contains("Incorrect Email or Password"))
        assertNull(await { authRepository.getAccessToken() })
        tap("OK")
        assertFalse(model.state.value.wrongEmailOrPassword)

        type(1, "Secret123")
        tap("Log In")
        await { while (model.state.value.isLoading || appRoutes.isEmpty()) Thread.sleep(5) }
        assertEquals("Sync", appRoutes.single().name)
        assertNotNull(await { authRepository.getAccessToken() })

        tap("Forgot Password")
        assertEquals(ForgotPasswordDestination, authRoutes.last())
    }

    @Test
    fun forgotPasswordRecordsTheResetAndCheckEmailLeadsBackToLogin() {
        val forgot = ForgotPasswordViewModel(auth0, billing.analytics, authNavigator)
        forgot.onEmailTextChanged("cy@example.com")
        settle()
        assertTrue(forgot.uiState.value.isContinueButtonEnabled)
        forgot.onRequestResetEmailTapped()
        await { while (authRoutes.isEmpty()) Thread.sleep(5) }
        assertEquals("cy@example.com", StandInTenant.passwordResets().single().email)
        val check = authRoutes.single() as CheckEmailDestination
        val model = CheckEmailViewModel(authNavigator, SavedStateHandle(check.arguments))
        assertEquals("cy@example.com", model.emailState.value)
        // Without the mail app opened first, the way to login stays shut.
        model.navigateToLogin()
        settle()
        assertEquals(1, authRoutes.size)
        model.markEmailSent()
        model.navigateToLogin()
        settle()
        assertEquals(LoginRoute().name, (authRoutes.last() as BackRoute).route)
    }

    @Test
    fun keepYourProgressOpensLoginFromSettingsOrWaits() {
        val prompt = coach.zing.fitness.whatsnew.KeepProgressViewModel(
            appNavigator, billing.analytics, app.sync.AppRefresher(app.repository.AppDataRepository(datastore.AppDataStore(context))),
        )
        prompt.onSignInClicked()
        settle()
        val route = appRoutes.single() as AuthHostRoute
        val host = AuthHostViewModel(authNavigator, callbacks, SavedStateHandle(route.arguments))
        assertEquals(AuthHostRoute.StartScreen.LOGIN, host.startScreenState.value)
        assertEquals(AuthHostRoute.Source.SETTINGS, host.sourceState.value)
        prompt.onLaterClicked()
        settle()
        assertTrue(appRoutes.last() is BackRoute)
    }

    /**
     * An Auth0 account, and what it saved on the backend from another device: its profile, if
     * [profile] is given, and a day of its activity streak.
     */
    private fun account(email: String, password: String, profile: String? = null): String {
        val credentials = await {
            AuthenticationAPIClient(Auth0(clientId = "zing", domain = "auth.fitness-app.example"))
                .signUp(email, password, "Username-Password-Authentication").await()
        }
        fun post(path: String, json: String) {
            val request = okhttp3.Request.Builder().url(servers.server.backendUrl + path)
                .header("Authorization", "Bearer " + credentials.accessToken)
                .post(json.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
        }
        profile?.let { post("v1/user/profile/", it) }
        post("v3/activity-streaks/save", """[{"date": "2024-05-03", "activity_score": 80.0, "total_met_minutes": 50.0, "streak_length": 4}]""")
        // Its backend user, as the token names it.
        val claims = String(java.util.Base64.getUrlDecoder().decode(credentials.accessToken.split('.')[1]))
        return org.json.JSONObject(claims).getString("https://zing.coach/zing_uuid")
    }

    /** The welcome page's account button, then the log-in form of the auth host it opens. */
    private fun logInFromWelcome(email: String, password: String) {
        waitFor("I already have an account")
        tap("I already have an account")
        waitFor("Log In to Your Account")
        type(0, email)
        type(1, password)
        tap("Log In")
    }

    /**
     * The activity streak days stored on the device. Once a sync has completed, the app's health
     * sync may score every day from the latest stored one to today (it runs when a Health Connect
     * permission check answers while it listens, which is a matter of timing), so the account's
     * day is looked for among them.
     */
    private fun localStreakDays(): List<LocalDate> {
        val db = Room.databaseBuilder(context, ZingDatabase::class.java, "zing-database").build()
        return await { db.getWorkoutDao().getAll().map { it.timestamp.toLocalDateTimeFromMillis().toLocalDate() } }.also { db.close() }
    }

    /** The day the backend holds for the account (see [account]). */
    private val accountDay = LocalDate.of(2024, 5, 3)

    @Test
    @Config(application = ZingApplication::class)
    fun welcomeLogInWithAWrongPasswordThenTheRightOneSyncsTheAccountAndGoesHomeForAFinishedOnboarding() {
        account("fay@example.com", "Passw0rdF", """{"registration_source": "android", "name": "Fay", "onboarding_completed": true,
            "fitness_level": "beginner", "preferred_environment": "home", "units": "metric", "gender": "female", "age": 30}""")
        val (_, routes) = launchApp()

        logInFromWelcome("fay@example.com", "Wrong1234")
        waitFor("Incorrect Email or Password")
        tap("OK")
        type(1, "Passw0rdF")
        tap("Log In")

        // The sync screen restores the account's data; its success starts the premium check, which
        // sends a user whose onboarding is finished home.
        waitForRoute(routes) { it is HomeHostRoute }
        assertEquals(listOf("Welcome", AuthHostRoute().name, SyncRoute.name, HomeHostRoute().name), routes.take(4).map { it.name })
        assertTrue(accountDay in localStreakDays())
        // Unpaid (the billing stand-in): the paywall opens over home with the store's plans.
        waitFor("Continue")
        assertEquals(3, shown().count { it == "$9.99" })
    }

    /**
     * Logs in from welcome to an account whose streak day the app can't read: the restore fails and
     * the sync screen shows its error dialog. Returns the routes sent and what makes the backend
     * answer well again.
     */
    private fun logInToAFailingSync(email: String, password: String): Pair<List<Route>, () -> Unit> {
        val uuid = account(email, password, """{"registration_source": "android", "name": "Hal", "onboarding_completed": true}""")
        val streaks = servers.server.backend.user(uuid)!!.streaks
        val day = streaks.values.single()
        streaks["2024-05-03"] = day + ("activity_score" to "high")
        // The sync screen's spinner stays: frames come as the clock advances, or it spins the looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val (_, routes) = launchApp()
        logInFromWelcome(email, password)
        waitFor("Sync failed")
        assertTrue("Could not sync your workouts." in shown())
        assertEquals(SyncRoute.name, routes.last().name)
        return routes to { streaks["2024-05-03"] = day }
    }

    /** The sync screen's error path (job 130): once the backend answers well, its retry syncs and goes home. */
    @Test
    @Config(application = ZingApplication::class)
    fun aFailedSyncShowsItsErrorAndTryAgainSyncsOnceTheBackendAnswersWell() {
        val (routes, mend) = logInToAFailingSync("hal@example.com", "Passw0rdH")
        mend()
        tap("Try again")
        waitForRoute(routes) { it is HomeHostRoute }
        assertTrue(accountDay in localStreakDays())
    }

    /** The sync error's Cancel (job 130) signs the account out and takes the app back to the auth host. */
    @Test
    @Config(application = ZingApplication::class)
    fun cancellingAFailedSyncSignsOutAndReturnsToTheAuthHost() {
        val (routes, _) = logInToAFailingSync("ivy@example.com", "Passw0rdI")
        assertNotNull(await { AuthStore(context).observeAuthToken().first() })
        tap("Cancel")
        waitFor("Log In to Your Account")
        assertEquals(AuthHostRoute().name, (routes.last() as BackRoute).route)
        assertNull(await { AuthStore(context).observeAuthToken().first() })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun forgotPasswordSendsTheResetAndALogInWithoutAFinishedOnboardingSyncsIntoItsEnterNameStep() {
        account("gus@example.com", "Passw0rdG")
        val (activity, routes) = launchApp()
        waitFor("I already have an account")
        tap("I already have an account")
        waitFor("Forgot Password")
        tap("Forgot Password")

        // Continue waits for an e-mail.
        waitFor("Enter Your Email")
        assertFalse(enabled("Continue"))
        type(0, "gus@example.com")
        tap("Continue")
        waitFor("Check Your Email")
        assertEquals("gus@example.com", StandInTenant.passwordResets().single().email)
        assertTrue("gus@example.com" in shown())

        // Back from the mail app, the auth host returns to the log-in form.
        tap("Open Mail App")
        // The activity is paused while the mail app is open, and resumed on the way back.
        val lifecycle = android.app.Activity::class.java
        lifecycle.getDeclaredMethod("performPause").apply { isAccessible = true }.invoke(activity)
        lifecycle.getDeclaredMethod("performResume", Boolean::class.java, String::class.java).apply { isAccessible = true }.invoke(activity, false, "back")
        waitFor("Log In to Your Account")
        type(0, "gus@example.com")
        type(1, "Passw0rdG")
        tap("Log In")

        // No profile on the backend, unpaid: the premium check starts the onboarding at its name step.
        waitForRoute(routes) { it is OnboardingWebScreen }
        assertEquals(listOf(SyncRoute.name, "Web Onboarding"), routes.takeLast(2).map { it.name })
        assertEquals(OnboardingWebScreen.StartScreen.ENTER_NAME.key, routes.last().arguments["start_screen"])
        assertTrue(accountDay in localStreakDays())
    }

    @Test
    @Config(application = ZingApplication::class)
    fun signUpFromTheAuthHostCreatesTheAccountWithAStrongPasswordAndGoesBackWhereItStarted() {
        val (activity, routes) = launchApp()
        waitFor("Get Started")
        // As the database clean-up's dismiss opens it.
        activity.navigator.navigate(AuthHostRoute(AuthHostRoute.StartScreen.SIGN_UP, AuthHostRoute.Source.SETTINGS))
        waitFor("Sign Up")
        type(0, "hal@example.com")
        tap("Sign Up")

        // Next stays off for a password without a capital letter and a digit.
        waitFor("Create a Password")
        type(0, "password")
        assertFalse(enabled("Next"))
        type(0, "Passw0rdH")
        tap("Next")
        waitFor("Account Successfully\nCreated")
        assertNotNull(StandInTenant.account("hal@example.com"))

        tap("Start Journey")
        waitFor("Get Started")
        assertTrue(routes.last() is BackRoute)
    }
}
