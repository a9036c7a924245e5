package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.account.SessionManager2
import app.auth2.AuthStore
import app.fitness.FitnessGoal
import app.fitness.TrainingLocation
import app.homehost.HomeHostRoute
import app.measurement.toLocalDateTimeFromMillis
import app.navigation.BackRoute
import app.navigation.Route
import app.profile.ProfileRepositoryImpl
import app.workout.data.WorkoutDataSource
import app.workout3.GetWorkoutPlanUseCase
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import coach.zing.fitness.whatsnew.KeepProgressViewModel
import com.auth0.android.Auth0
import com.auth0.android.StandInTenant
import com.auth0.android.authentication.AuthenticationAPIClient
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import newexercises.banner.NewExercisesBannerFeature
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import onboarding.route.OnboardingWebScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profilemapper.ProfileMapper
import sync.ui.SyncRoute
import testing.StubServers
import testing.await
import testing.bound
import testing.closeScreens
import testing.enabled
import testing.launchApp
import testing.nodes
import testing.settle
import testing.shown
import testing.signedUp
import testing.signedUpProfile
import testing.tap
import testing.texts
import testing.waitFor
import testing.waitForRoute
import testing.waitUntil

/**
 * The auth host's jobs (9-16) through the real app: MainActivity from the launcher intent, the
 * graph's routes on its navigator, the screens' ViewModels from DaggerAppComponent, against the
 * Auth0 stand-in and the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZingApplication::class)
class SignInTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val context = RuntimeEnvironment.getApplication()

    init {
        StandInTenant.clear()
    }

    @After
    fun tearDown() {
        // A screen or coroutine left waiting on the main thread would stall the next test's (see closeScreens).
        closeScreens()
        // The auth store is process-wide: the next test starts signed out.
        await { AuthStore(context).clearAuth() }
        StandInTenant.clear()
    }

    private fun type(index: Int, text: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /**
     * The auth host (job 9) opened with arguments it doesn't know starts at the log-in form; its
     * back empties the host's stack, which closes it. Opened from a deep link, the log-in form has
     * no way back.
     */
    @Test
    fun anAuthHostWithArgumentsItDoesNotKnowOpensAtLogInAndItsBackClosesItUnlessOpenedFromADeepLink() {
        val (activity, routes) = launchApp()
        waitFor("Get Started")
        activity.navigator.navigate(object : Route(name = AuthHostRoute().name, arguments = mapOf("start_screen" to "email", "source" to "web")) {})
        waitFor("Log In to Your Account")

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Get Started")
        assertTrue(routes.last() is BackRoute)
        assertFalse("Log In to Your Account" in shown())

        activity.navigator.navigate(AuthHostRoute(AuthHostRoute.StartScreen.LOGIN, AuthHostRoute.Source.DEEP_LINK))
        waitFor("Log In to Your Account")
        activity.onBackPressedDispatcher.onBackPressed()
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) settle(200)
        assertTrue("Log In to Your Account" in shown())
        assertFalse("Get Started" in shown())
        assertTrue(routes.last() is AuthHostRoute)
    }

    /**
     * The keep-your-progress prompt (job 16) has no screen in the program; its ViewModel comes from
     * the running app's component, as MainActivity's own do. Sign in opens the auth host at the
     * log-in form from settings, on MainActivity's navigator; Later goes back.
     */
    @Test
    fun keepYourProgressSignInOpensTheAuthHostAtLogInAndLaterGoesBack() {
        val (activity, routes) = launchApp()
        waitFor("Get Started")
        val prompt = ViewModelProvider(activity, activity.defaultViewModelProviderFactory)[KeepProgressViewModel::class.java]

        prompt.onSignInClicked()
        waitFor("Log In to Your Account")
        val host = routes.last() as AuthHostRoute
        assertEquals(AuthHostRoute(AuthHostRoute.StartScreen.LOGIN, AuthHostRoute.Source.SETTINGS).arguments, host.arguments)

        prompt.onLaterClicked()
        waitFor("Get Started")
        assertTrue(routes.last() is BackRoute)
        assertFalse("Log In to Your Account" in shown())
    }

    /**
     * An Auth0 account, and what it saved on the backend from another device: its profile, if
     * [profile] is given, a day of its activity streak, and with [bodyScan] a finished body scan
     * (the profile needs the scan's measurements).
     */
    private fun account(email: String, password: String, profile: String? = null, bodyScan: Boolean = false): String {
        val credentials = await {
            AuthenticationAPIClient(Auth0(clientId = "zing", domain = "auth.fitness-app.example"))
                .signUp(email, password, "Username-Password-Authentication").await()
        }
        fun post(path: String, body: okhttp3.RequestBody) {
            val request = okhttp3.Request.Builder().url(servers.server.backendUrl + path)
                .header("Authorization", "Bearer " + credentials.accessToken)
                .post(body).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
        }
        fun post(path: String, json: String) = post(path, json.toRequestBody("application/json".toMediaType()))
        profile?.let { post("v1/user/profile/", it) }
        post("v3/activity-streaks/save", """[{"date": "2024-05-03", "activity_score": 80.0, "total_met_minutes": 50.0, "streak_length": 4}]""")
        if (bodyScan) {
            // A portrait PNG's header (64 x 128) for each photo; the analysis is done once its processing time has passed.
            val png = ByteArray(24).also { it[0] = 0x89.toByte(); "PNG".forEachIndexed { i, c -> it[1 + i] = c.code.toByte() }; it[19] = 64; it[23] = 128.toByte() }
            post("v3/body-composition/analyze-images", okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("front_view", "1.png", png.toRequestBody("image/png".toMediaType()))
                .addFormDataPart("side_view", "2.png", png.toRequestBody("image/png".toMediaType())).build())
            servers.server.advanceClock(servers.server.backend.bodyScanProcessing)
        }
        // Its backend user, to which its first request tied it.
        return StandInTenant.account(email)!!.zingUuid!!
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

    /** The body-scan results stored on the device: the latest one's age and height, or null. */
    private fun localBodyScan(): Pair<Int, Int>? {
        val db = Room.databaseBuilder(context, ZingDatabase::class.java, "zing-database").build()
        return await { db.getSessionDao().getLatest()?.let { it.age to it.height } }.also { db.close() }
    }

    /** The day the backend holds for the account (see [account]). */
    private val accountDay = LocalDate.of(2024, 5, 3)

    /**
     * Log in (job 10): a wrong password gets its own dialog; any other failure (here the account's
     * profile, which the log-in fetches, can't be read) gets Try again, which logs in anew. The
     * sync (job 130) first removes what the device held from before (a streak day), then restores
     * the account's streak day and its body scan.
     */
    @Test
    fun welcomeLogInWithAWrongPasswordThenTheRightOneSyncsTheAccountAndGoesHomeForAFinishedOnboarding() {
        val uuid = account("fay@example.com", "Passw0rdF", """{"registration_source": "android", "name": "Fay", "onboarding_completed": true,
            "fitness_level": "beginner", "preferred_environment": "home", "units": "metric", "gender": "female", "age": 30,
            "height": 165.0, "current_weight": 80.0}""", bodyScan = true)
        val staleDay = LocalDate.of(2024, 1, 2)
        Room.databaseBuilder(context, ZingDatabase::class.java, "zing-database").build().also { db ->
            val millis = staleDay.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            await { db.getWorkoutDao().insert(app.sample.MotionSample(timestamp = millis, score = 10.0, streak = 1, metMinutes = 5.0)) }
            db.close()
        }
        assertTrue(staleDay in localStreakDays())
        assertNull(localBodyScan())
        val (_, routes) = launchApp()

        logInFromWelcome("fay@example.com", "Wrong1234")
        waitFor("Incorrect Email or Password")
        tap("OK")
        assertFalse("Incorrect Email or Password" in shown())

        val profile = servers.server.backend.user(uuid)!!.profile!!
        profile["age"] = "thirty"
        type(1, "Passw0rdF")
        tap("Log In")
        waitFor("Something went wrong")
        assertFalse("Incorrect Email or Password" in shown())
        assertEquals(AuthHostRoute().name, routes.last().name)
        profile["age"] = 30
        tap("Try again")

        // The sync screen restores the account's data; its success starts the premium check, which
        // sends a user whose onboarding is finished home.
        waitForRoute(routes) { it is HomeHostRoute }
        assertEquals(listOf("Welcome", AuthHostRoute().name, SyncRoute.name, HomeHostRoute().name), routes.take(4).map { it.name })
        assertTrue(accountDay in localStreakDays())
        assertFalse(staleDay in localStreakDays())
        assertEquals(30 to 165, localBodyScan())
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
    fun aFailedSyncShowsItsErrorAndTryAgainSyncsOnceTheBackendAnswersWell() {
        val (routes, mend) = logInToAFailingSync("hal@example.com", "Passw0rdH")
        mend()
        tap("Try again")
        waitForRoute(routes) { it is HomeHostRoute }
        assertTrue(accountDay in localStreakDays())
    }

    /** The sync error's Cancel (job 130) signs the account out and takes the app back to the auth host. */
    @Test
    fun cancellingAFailedSyncSignsOutAndReturnsToTheAuthHost() {
        val (routes, _) = logInToAFailingSync("ivy@example.com", "Passw0rdI")
        assertNotNull(await { AuthStore(context).observeAuthToken().first() })
        tap("Cancel")
        waitFor("Log In to Your Account")
        assertEquals(AuthHostRoute().name, (routes.last() as BackRoute).route)
        assertNull(await { AuthStore(context).observeAuthToken().first() })
    }

    @Test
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

        // The activity is paused while another app is open, and resumed on the way back.
        val lifecycle = android.app.Activity::class.java
        fun leaveAndComeBack() {
            lifecycle.getDeclaredMethod("performPause").apply { isAccessible = true }.invoke(activity)
            lifecycle.getDeclaredMethod("performResume", Boolean::class.java, String::class.java).apply { isAccessible = true }.invoke(activity, false, "back")
            settle()
        }
        // Back from elsewhere without the mail app opened, the page stays.
        leaveAndComeBack()
        assertTrue("Check Your Email" in shown())
        assertFalse("Log In to Your Account" in shown())

        // Back from the mail app, the auth host returns to the log-in form.
        tap("Open Mail App")
        leaveAndComeBack()
        waitFor("Log In to Your Account")
        // Log In waits for both fields.
        type(0, "gus@example.com")
        assertFalse(enabled("Log In"))
        type(1, "Passw0rdG")
        tap("Log In")

        // No profile on the backend, unpaid: the premium check starts the onboarding at its name step.
        waitForRoute(routes) { it is OnboardingWebScreen }
        assertEquals(listOf(SyncRoute.name, "Web Onboarding"), routes.takeLast(2).map { it.name })
        assertEquals(OnboardingWebScreen.StartScreen.ENTER_NAME.key, routes.last().arguments["start_screen"])
        assertTrue(accountDay in localStreakDays())
    }

    /**
     * Sign up (jobs 11-13) as a guest opens it from App settings ("Save your progress!"): Sign In
     * leads to the log-in form and back; an e-mail that has an account is refused at the password
     * step; another e-mail with a strong password creates the account, the guest keeping its user
     * id, and Start Journey goes on at home, whose App settings then show the account. Signed out,
     * the account's log-in brings the guest's own profile and plan back from the backend.
     */
    @Test
    fun aGuestSignsUpFromAppSettingsAndALaterLogInBringsBackItsOwnProfileAndPlan() {
        account("taken@example.com", "Passw0rdT")
        // The guest as onboarding leaves one: a backend session of its own uuid, its profile there and on the device.
        val ann = signedUpProfile.copy(id = "ann-guest", name = "Ann", primaryGoal = "loseWeight")
        signedUp(ann)
        await { SessionManager2(bound("authRepository")).ensureSession() }
        val profiles = bound<ProfileRepositoryImpl>("profileRepositoryImpl")
        await { profiles.createProfile(ProfileMapper().dboToProfile(ann)) }
        await { WorkoutDataSource(context).setExportAutoSync(true) }
        await { NewExercisesBannerFeature(context).enable() }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val (activity, routes) = launchApp()
        // Unpaid: the paywall opens over home first.
        waitFor("Restore purchases", 60_000)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("App settings")
        val plans: GetWorkoutPlanUseCase = bound("getWorkoutPlanUseCase")
        var guestPlan: String? = null
        waitUntil("the guest's plan", 120_000) { guestPlan = await { plans.execute() }?.uuid; guestPlan != null }

        tap("App settings")
        waitFor("Save your progress!")
        tap("Sign Up")
        waitFor("Create your account")
        tap("Sign In")
        waitFor("Log In to Your Account")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create your account")

        // Sign Up waits for an e-mail.
        assertFalse(enabled("Sign Up"))
        type(0, "taken@example.com")
        tap("Sign Up")
        // Next stays off for a password without a capital letter and a digit.
        waitFor("Create a Password")
        type(0, "password")
        assertFalse(enabled("Next"))
        type(0, "Passw0rdH")
        tap("Next")
        waitFor("Something Went Wrong")
        tap("Cancel")
        assertFalse("Something Went Wrong" in shown())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create your account")

        type(0, "ann@example.com")
        tap("Sign Up")
        waitFor("Create a Password")
        type(0, "Passw0rd1")
        tap("Next")
        waitFor("Account Successfully\nCreated")
        assertNotNull(await { AuthStore(context).observeAuthToken().first() })
        assertEquals(ann.id, await { AuthStore(context).observeAuthUuid().first() })

        tap("Start Journey")
        waitUntil("home") { routes.last() is HomeHostRoute }
        waitFor("App settings")
        tap("App settings")
        waitFor("ann@example.com")
        assertFalse("Save your progress!" in shown())
        tap("ann@example.com")
        tap("Sign Out")
        waitFor("Sign out of your account?")
        // The dialog's Sign Out, drawn over the page's.
        nodes().last { texts(it) == listOf("Sign Out") }.let { n ->
            generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        }

        logInFromWelcome("ann@example.com", "Passw0rd1")
        waitUntil("the guest's profile and plan", 120_000) {
            await { profiles.observeProfile().first() }?.id == ann.id && await { plans.execute() }?.uuid == guestPlan
        }
        val profile = await { profiles.observeProfile().first() }!!
        assertEquals(listOf("Ann", FitnessGoal.LOSE_WEIGHT, TrainingLocation.HOME, 3),
            listOf(profile.name, profile.primaryGoal, profile.preferredEnvironment, profile.trainingFrequency))
    }
}
