package bodyscan

import C5.DownloadPdfReportUseCase
import C5.GetQuadeVioResultUseCase
import N6.QuadeVioPayWallManager
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.rallavan.QuadeVio
import coach.zing.fitness.feature.body.scan.feedback.FeedbackReason
import app.jalvebex.ScanStringIds
import androidx.activity.compose.setContent
import app.account.ProfileFetcher
import app.billing3.BillingFixture
import app.dispatch.QuadeVioScreenNavigator
import app.launch2.AndroidResourceProvider
import app.launch2.AppInfoProvider
import app.navigation.Navigator
import app.navigation.Route
import app.pellalin.QuadeVioCoordinator
import app.quadevio.component.QuadeVioComponentManager
import app.report.ReportBuilder
import app.body.QuadeVioReportState
import app.theme.ZingTheme
import body.scan.report.BodyCompositionEvents
import body.scan.report.QuadeVioReportScreen
import coach.zing.fitness.feature.body.scan.report.QuadeVioReportViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import settings.ui.FitnessGoalMapper
import settings.ui.SettingsDialogFactory
import testing.settle
import testing.shown
import testing.tap
import app.di2.DatabaseModule
import app.fitness.Gender
import app.fitness.TrainingLocation
import app.galrozo.QuadeVioApiProvider
import app.quadevio.QuadeVioView
import app.quadevio.data.PlanGenerator
import app.quadevio.data.QuadeVioRepositoryImpl
import app.quadevio.data.QuadeVioResultDboMapper
import app.quadevio.data.QuadeVioResultDtoMapper
import body.scan.report.ProfileLoader
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import usecases.ReplacementAlternativesInteractor
import testing.await
import testing.FitBodyData
import testing.StubServers
import testing.launchApp
import testing.openHome
import testing.signedUpProfile
import testing.bound
import testing.enabled
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.BackRoute
import dalratro.error.BodyErrorType
import android.Manifest
import android.content.pm.PackageManager
import testing.closeScreens
import android.app.Activity
import coach.zing.fitness.MainActivity
import coach.zing.fitness.ZingApplication
import org.junit.ClassRule

/**
 * The body scan's jobs (91-104) in the real app: MainActivity opened by the launcher, the scan
 * sent to the app's navigator as its callers send it, its screens and ViewModels from the app's
 * own graph and DaggerAppComponent, against the stand-in servers. Then the rules the body scan
 * rests on, through the app's own classes against the stand-in backend: the analysis is polled until the backend has finished it, the sample report shows the sample
 * result and a placeholder name for the user's gender, and the report asks for the paywall only
 * once the reader scrolls into it. The report (job 103) and the sample report (job 93) open on their
 * screen with the report's own model, over the stand-in backend and the billing layer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BodyScanRulesTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val billing = BillingFixture(shared = servers.server)
    private val server = billing.server
    private val data = FitBodyData()
    private val context = data.context
    private val profiles = data.profiles
    private val scans = QuadeVioRepositoryImpl(
        QuadeVioApiProvider().createQuadeVioApi(data.retrofit),
        telderia.SideUriStore(),
        QuadeVioResultDboMapper(),
        QuadeVioResultDtoMapper(),
        DatabaseModule().provideQuadeVioDao(data.db),
    )

    @After
    fun tearDown() {
        data.close()
        billing.stop()
        closeScreens()
    }

    /**
     * The real app (jobs 91-104): a signed-up user on home, then the scan opened on [route] as the
     * program's callers send it (home's what's-new presenter, the challenge coordinator).
     */
    private fun openScan(route: QuadeVio, first: String): Pair<MainActivity, List<Route>> {
        // The signed-up user, with a session and the same profile at the backend.
        signedUpProfile.run { data.signIn(id, name, age, Gender.FEMALE, height, startWeight, TrainingLocation.HOME, trainingFrequency) }
        val (activity, routes) = openHome()
        activity.navigator.navigate(route)
        testing.waitFor(first)
        return activity to routes
    }

    /** The analytics events the app has sent so far, by name (its Amplitude stand-in keeps them). */
    private fun tracked() = bound<com.amplitude.android.Amplitude>("amplitude").recordedEvents.map { it.eventType }

    /** Answers the photo picker the screen opened with [photo] (null: closed without a pick). */
    private fun pick(activity: Activity, photo: Uri?) {
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, if (photo == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, photo?.let { Intent().setData(it) })
        settle()
    }

    /**
     * The scan from home's entry through the gallery upload (jobs 91, 94, 95, 99-103): the intro,
     * the consent, front and side photos picked (a closed picker changes nothing), the details (the
     * gender changed), the analysis; a photo taken sideways ends on the error, whose redo goes
     * back to the front photo; the side photo kept, the new front photo goes straight to the
     * details, and the analysis to the report, locked for an unpaid user, who gets the paywall.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theScanFromHomeUploadsThePhotosAndEndsOnTheReportOrItsError() {
        val activity = openScan(QuadeVio(QuadeVio.StartScreen.BODY_SCAN, QuadeVio.EntrySource.HOME), "Scan My Body").first
        waitFor { "BodyCompositionStart" in tracked() }
        tap("Upload Photo from Gallery")
        tap("I agree that Kestrel can train its AI using my photos to provide more reliable results")
        tap("Next")
        testing.waitFor("Upload a Front Photo")
        waitFor { server.backend.user(signedUpProfile.id)?.profile?.get("image_storage_consent") == true }

        tap("Next")
        pick(activity, null)
        assertTrue(shown().contains("Upload a Front Photo"))
        tap("Next")
        pick(activity, photo("wide.png", 600, 300))
        testing.waitFor("Upload a Side Photo")
        tap("Next")
        pick(activity, photo("side.png", 300, 600))
        testing.waitFor("Check Your Details")
        // The details are the profile's (the age among them); a gender changed here goes to the
        // backend with the scan.
        testing.waitFor(signedUpProfile.age.toString())
        tap("Gender")
        tap("Male")
        tap("OK")
        waitFor { "Male" in shown() && "Female" !in shown() }
        tap("Start Analysis")
        testing.waitFor("Try Again")
        assertTrue(shown().contains(context.getString(BodyErrorType.WRONG_POSE.titleRes)))
        tap("Try Again")
        testing.waitFor("Upload a Front Photo")
        tap("Next")
        pick(activity, photo("front.png", 300, 600))
        testing.waitFor("Check Your Details")
        tap("Start Analysis")
        testing.waitFor("Get My Report")
        assertEquals("male", server.backend.user(signedUpProfile.id)!!.profile!!["gender"])
        tap("Get My Report")
        waitFor { shown().any { it.startsWith("Body Scan Report: ") } }
    }

    /**
     * The scan as the app opens it after the first workout (jobs 92, 93, 96, 97, 104): the promo
     * and its sample report, open to read without buttons; try now: the intro, the camera scan
     * through the consent to the instructions, whose last page asks for the camera. Refused, the
     * denied screen asks again (refused again, it stays); back to the intro, whose back asks to
     * leave: no stays, yes opens the exit survey, which submits only with a reason and leaves the scan.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theScanAfterAWorkoutOpensOnItsPromoAndTheCameraRefusedEndsInTheExitSurvey() {
        val seeSample = context.getString(ScanStringIds.stringResLowG)
        val (activity, routes) = openScan(QuadeVio(QuadeVio.StartScreen.PROMO, QuadeVio.EntrySource.WORKOUT), seeSample)
        tap(seeSample)
        testing.waitFor("Body composition")
        assertFalse(shown().contains("Get My Report"))
        back(activity)
        tap(context.getString(ScanStringIds.stringResLowH))
        testing.waitFor("Scan My Body")
        tap("Scan My Body")
        tap("Next")
        testing.waitFor("How to Scan")
        val asked = shadowOf(activity)
        repeat(5) { tap("Next") }
        refuseCamera(activity, asked.lastRequestedPermission)
        testing.waitFor("Enable camera access")
        tap("Enable camera access")
        refuseCamera(activity, asked.lastRequestedPermission)
        assertTrue(shown().contains("Enable camera access"))

        repeat(3) { back(activity) }
        testing.waitFor("Scan My Body")
        back(activity)
        tap("No")
        back(activity)
        tap("Yes")
        testing.waitFor("Submit")
        assertFalse(enabled("Submit"))
        val reason = context.getString(FeedbackReason.NO_PHOTOS.message)
        tap(reason)
        type("Write a comment", "no one to take them")
        tap("Submit")
        val survey = bound<com.amplitude.android.Amplitude>("amplitude").recordedEvents.filter { it.eventType == "SurveyResult" }
        assertEquals(listOf(listOf("NO_PHOTOS", "no one to take them")), survey.map { listOf(it.eventProperties!!["survey_response"], it.eventProperties!!["freetext_entry"]) })
        waitFor { routes.last() is BackRoute }
    }

    /**
     * The camera scan (job 98): the camera allowed, the instructions' last page opens the camera,
     * whose intro asks to stand in the frame; the guidance and the countdowns take the front and
     * the side photo, and the details follow, their redo going back to the camera.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theCameraScanTakesTheFrontAndSidePhotosAndGoesOnToTheDetails() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openScan(QuadeVio(), "Scan My Body")
        tap("Scan My Body")
        tap("Next")
        testing.waitFor("How to Scan")
        repeat(5) { tap("Next") }
        testing.waitFor("Got it")
        tap("Got it")
        testing.waitFor("Check Your Details", 60_000)
        val scans = bound<app.quadevio.QuadeVioRepository>("quadeVioRepository")
        assertTrue(listOf(QuadeVioView.FRONT, QuadeVioView.SIDE).all { scans.getSidePhotoUri(it) != null })
        // Redo starts the camera's steps again, past its intro.
        tap("Redo Scan")
        testing.waitFor("Get ready")
    }

    /** Types [text] into the field showing [hint]. */
    private fun type(hint: String, text: String) {
        var node: SemanticsNode? = testing.nodes().first { n -> testing.texts(n).any { it == hint } }
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun back(activity: ComponentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Refuses the camera the screen asked for, as the system dialog does. */
    private fun refuseCamera(activity: Activity, request: org.robolectric.shadows.ShadowActivity.PermissionsRequest) {
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
    }

    private fun signIn(uuid: String, gender: Gender) =
        data.signIn(uuid, "Sam", 40, gender, height = 182.0, weight = 90.0, TrainingLocation.GYM, days = 4)

    private fun photo(name: String, width: Int, height: Int): Uri {
        val file = File(context.cacheDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    /** A scan of [uuid]'s front and side photos, analysed by the stand-in backend and kept. */
    private fun scanned(uuid: String) {
        signIn(uuid, Gender.MALE)
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        await { UploadPhotosUseCase(context, scans).uploadPhotos() }
        await { ReplacementAlternativesInteractor(scans).fetch() }
    }

    private class Routes : Navigator {
        val opened = mutableListOf<Any>()
        override val eventFlow: Flow<Route> = emptyFlow()
        override fun navigate(destination: Route) { opened += destination }
        override fun navigateBack() { opened += "back" }
        override fun navigateTo(route: String) { opened += route }
    }

    private val builder = ReportBuilder(SettingsDialogFactory(), FitnessGoalMapper(AndroidResourceProvider(context)))

    /** The report's model as the app's component builds it. */
    private fun reportModel(routes: Routes, nav: Navigator = routes) = QuadeVioReportViewModel(
        GetQuadeVioResultUseCase(scans, PlanGenerator(), ProfileFetcher(profiles)),
        ProfileLoader(profiles),
        DownloadPdfReportUseCase(context, scans, AppInfoProvider(AndroidResourceProvider(context))),
        QuadeVioPayWallManager(),
        nav,
        builder,
        billing.purchaseManager,
        BodyCompositionEvents(billing.analytics),
        QuadeVioCoordinator(QuadeVioComponentManager { routes }, QuadeVioScreenNavigator(routes)),
    ).also {
        it.analytics = billing.analytics
        it.quadeVioNavigator = nav
    }

    private fun openReport(model: QuadeVioReportViewModel, isPreview: Boolean): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZingTheme { QuadeVioReportScreen(isPreview = isPreview, model = model) } }
        waitFor { shown().isNotEmpty() }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        var left = 10_000
        while (!condition() && left > 0) { settle(48); left -= 48 }
        assertTrue("not reached: ${shown()}", condition())
    }

    @Test
    fun theReportIsBuiltFromTheBackendsAnswerAndLockedUntilTheScanIsBought() {
        scanned("scan-3")
        val result = await { scans.getAnalysisResult() }!!
        val routes = Routes()
        val model = reportModel(routes)
        val activity = openReport(model, isPreview = false)
        waitFor { shown().contains("Get My Report") }

        val report = await { model.uiState.first { it != null } }!!
        assertEquals(listOf("Sam", "40"), listOf(report.header.name, report.header.age))
        assertEquals(java.text.NumberFormat.getNumberInstance(java.util.Locale.US).format(result.restingMetabolicRatePerDay), report.indexes.kcalPd)
        assertEquals("Lean mass", report.composition.chartLegends.last().title)
        assertEquals(1, report.indexes.leanMassChart.segments.count { it.isCurrent })
        assertFalse(report.hasPremium)
        assertTrue(shown().containsAll(listOf("Body composition", "LMI, FMI, and RMR")))

        // Not bought: the report asks for the paywall, priced from the store or at its fallback.
        tap("Get My Report")
        waitFor { shown().any { it.startsWith("Body Scan Report: ") } }
        assertTrue("ButtonTap" in billing.tracked())

        // The PDF is fetched from the backend into the cache and handed to a PDF reader.
        model.onDownloadPdf()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(opened.action, opened.type))
    }

    @Test
    fun aScanWithNoRoadmapShowsTheReportWithItsFallbackTexts() {
        // Lean enough that the backend's weight-loss roadmap has no points.
        data.signIn("scan-5", "Sam", 20, Gender.MALE, height = 182.0, weight = 57.0, TrainingLocation.GYM, days = 4)
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        await { UploadPhotosUseCase(context, scans).uploadPhotos() }
        await { ReplacementAlternativesInteractor(scans).fetch() }
        assertTrue(await { scans.getAnalysisResult() }!!.roadmapData.roadmapPoints.isEmpty())

        openReport(reportModel(Routes()), isPreview = false)
        waitFor { shown().contains("Might be time to switch things up!") }
    }

    @Test
    fun theSampleReportOpensUnlockedWithoutButtonsAndNoReportIsBuiltWithoutAProfile() {
        signIn("scan-4", Gender.FEMALE)
        val model = reportModel(Routes())
        openReport(model, isPreview = true)
        waitFor { shown().contains("Body composition") }
        val report = await { model.uiState.first { it != null } }!!
        assertEquals("Jane", report.header.name)
        assertTrue(report.hasPremium)
        assertFalse(report.isButtonsVisible || report.showPaywall)
        assertFalse(shown().contains("Get My Report"))

        val sample = await { GetQuadeVioResultUseCase(scans, PlanGenerator(), ProfileFetcher(profiles))(isSample = true) }
        assertNull(builder.buildReport(QuadeVioReportState(result = sample)))
    }

    @Test
    fun theAnalysisIsPolledUntilTheBackendHasFinishedIt() {
        signIn("scan-1", Gender.MALE)
        server.backend.bodyScanProcessing = Duration.ofSeconds(1)
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        await { UploadPhotosUseCase(context, scans).uploadPhotos() }

        // Asked at once, the backend is still analysing: a single fetch is refused.
        val early = runCatching { await { scans.fetchAndStoreAnalysisResult() } }.exceptionOrNull()
        assertEquals(404, (early as HttpException).code())

        await { ReplacementAlternativesInteractor(scans).fetch() }
        val result = await { scans.getAnalysisResult() }!!
        assertEquals(listOf(Gender.MALE, 40), listOf(result.sex, result.age))
    }

    @Test
    fun theSampleReportShowsTheSampleResultAndAPlaceholderNameForTheUsersGender() {
        val getResult = GetQuadeVioResultUseCase(scans, PlanGenerator(), ProfileFetcher(profiles))
        // No profile yet: the male sample.
        assertEquals(Gender.MALE, await { getResult(isSample = true) }!!.sex)

        signIn("scan-2", Gender.FEMALE)
        val sample = await { getResult(isSample = true) }!!
        assertEquals(Gender.FEMALE, sample.sex)
        // Not a sample and nothing scanned: no result to show.
        assertEquals(null, await { getResult(isSample = false) })

        val loader = ProfileLoader(profiles)
        assertEquals("Jane", await { loader.loadProfile(showPlaceholderName = true) }!!.name)
        assertEquals("Sam", await { loader.loadProfile(showPlaceholderName = false) }!!.name)
    }

    @Test
    fun theReportAsksForThePaywallOnlyOnceTheReaderScrollsIntoIt() {
        val manager = QuadeVioPayWallManager()
        val screen = CoroutineScope(Job())
        manager.connect(screen)
        manager.onScrolled(QuadeVioPayWallManager.SCROLL_THRESHOLD_PX - 1)
        assertFalse(manager.shouldShowPaywall().value)
        manager.onScrolled(QuadeVioPayWallManager.SCROLL_THRESHOLD_PX)
        assertTrue(manager.shouldShowPaywall().value)
        // Scrolling back up does not take it away; leaving the report does.
        manager.onScrolled(0)
        assertTrue(manager.shouldShowPaywall().value)
        screen.cancel()
        assertFalse(manager.shouldShowPaywall().value)
    }
}

/** An activity whose ViewModels come through Hilt's runtime from [models], as MainActivity's come from DaggerAppComponent. */
class ScanTestActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = component

    private val component = object : GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = models(SavedStateHandle()).keys.associateWith { true }
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            private var handle: SavedStateHandle? = null
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                val map = models(checkNotNull(handle))
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = map
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    companion object {
        lateinit var models: (SavedStateHandle) -> Map<Class<*>, Provider<ViewModel>>
    }
}
