package bodyscan

import C5.DownloadPdfReportUseCase
import C5.GetQuadeVioResultUseCase
import N6.QuadeVioPayWallManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ProfileCompletionChecker
import app.account.ProfileUpdater
import app.coroutines.ScopeProvider
import app.navigation.RouteNavigatorImpl
import app.rallavan.DalraTroError
import app.rallavan.QuadeVio
import app.rallavan.QuadeVioProfile
import app.rallavan.ReportScreen
import app.rallavan.UploadFrontPhotoScreen
import coach.zing.fitness.feature.body.scan.dalratro.DalraTroViewModel
import coach.zing.fitness.feature.body.scan.error.DalraTroErrorViewModel
import coach.zing.fitness.feature.body.scan.feedback.FeedbackReason
import coach.zing.fitness.feature.body.scan.pdfsample.QuadeVioPdfSampleViewModel
import coach.zing.fitness.feature.body.scan.promo.QuadeVioPromoViewModel
import app.jalvebex.ScanStringIds
import app.quadevio.promo.QuadeVioPromoMapper
import coach.zing.fitness.feature.body.scan.feedback.QuadeVioFeedbackViewModel
import quadevio.feedback.QuadeVioFeedbackScreen
import quadevio.feedback.QuadeVioFeedbackUiStateFactory
import dalratro.error.DalraTroErrorUiStateMapper
import coach.zing.fitness.domain.bodyscan.GetPhotoUseCase
import coach.zing.fitness.domain.bodyscan.SavePhotoUseCase
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import coach.zing.fitness.feature.body.scan.QuadeVioHostViewModel
import coach.zing.fitness.feature.body.scan.QuadeVioViewModel
import coach.zing.fitness.feature.body.scan.privacy.QuadeVioPrivacyViewModel
import coach.zing.fitness.feature.body.scan.upload.UploadFrontPhotoViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import quadevio.upload.FrontPhotoMapper
import androidx.activity.compose.setContent
import androidx.room.Room
import app.account.ProfileFetcher
import app.account.SessionManager2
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
import app.auth2.AdditionalProfileParamsRepository
import app.auth2.AuthStore
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.galrozo.QuadeVioApiProvider
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Weight
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import app.profile.ProfileRepositoryImpl
import app.quadevio.QuadeVioView
import app.quadevio.data.PlanGenerator
import app.quadevio.data.QuadeVioRepositoryImpl
import app.quadevio.data.QuadeVioResultDboMapper
import app.quadevio.data.QuadeVioResultDtoMapper
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import body.scan.report.ProfileLoader
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase
import coach.zing.fitness.database.ZingDatabase
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profilemapper.ProfileMapper
import retrofit2.HttpException
import retrofit2.Retrofit
import usecases.ReplacementAlternativesInteractor
import testing.await
import testing.FitBodyData

/**
 * The rules the body scan rests on, through the app's own classes against the stand-in backend:
 * the analysis is polled until the backend has finished it, the sample report shows the sample
 * result and a placeholder name for the user's gender, and the report asks for the paywall only
 * once the reader scrolls into it. The report (job 103) and the sample report (job 93) open on their
 * screen with the report's own model, over the stand-in backend and the billing layer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BodyScanRulesTest {

    private val billing = BillingFixture()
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
        server.stop()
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

    /** The scan's own component (its navigator) and the step models, as DaggerAppComponent's body-scan lines build them. */
    private val scanComponent = QuadeVioComponentManager { RouteNavigatorImpl(ScopeProvider()) }

    private fun scanModels(main: Routes, handle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> {
        val nav = scanComponent.navigator()
        val coordinator = QuadeVioCoordinator(scanComponent, QuadeVioScreenNavigator(main))
        fun step(model: QuadeVioBaseViewModel): ViewModel = model.also { it.analytics = billing.analytics; it.quadeVioNavigator = nav }
        return mapOf(
            QuadeVioHostViewModel::class.java to Provider { QuadeVioHostViewModel(nav, QuadeVioScreenNavigator(main), SavePhotoUseCase(scans), handle) },
            QuadeVioViewModel::class.java to Provider { step(QuadeVioViewModel(nav, coordinator)) },
            QuadeVioPrivacyViewModel::class.java to Provider { step(QuadeVioPrivacyViewModel(nav, ProfileUpdater(profiles), ProfileCompletionChecker(profiles), ScopeProvider(), QuadeVioScreenNavigator(main), handle)) },
            QuadeVioPromoViewModel::class.java to Provider { QuadeVioPromoViewModel(nav, ProfileFetcher(profiles), QuadeVioPromoMapper(), coordinator, billing.analytics) },
            QuadeVioPdfSampleViewModel::class.java to Provider { QuadeVioPdfSampleViewModel(coordinator) },
            QuadeVioReportViewModel::class.java to Provider { reportModel(main, nav) },
            UploadFrontPhotoViewModel::class.java to Provider { step(UploadFrontPhotoViewModel(nav, SavePhotoUseCase(scans), GetPhotoUseCase(scans), FrontPhotoMapper())) },
        )
    }

    @Test
    fun theScanOpensOnItsIntroAndUploadingGoesThroughTheConsentToTheFrontPhoto() {
        signIn("scan-5", Gender.MALE)
        val main = Routes()
        ScanTestActivity.models = { scanModels(main, it) }
        val activity = Robolectric.buildActivity(ScanTestActivity::class.java).setup().get()
        activity.setContent { ZingTheme { QuadeVio().content() } }
        waitFor { shown().contains("Scan My Body") }
        waitFor { "BodyCompositionStart" in billing.tracked() }

        tap("Upload Photo from Gallery")
        waitFor { shown().contains("Next") }
        tap("I agree that Kestrel can train its AI using my photos to provide more reliable results")
        tap("Next")
        waitFor { shown().contains("Upload a Front Photo") }
        // The consent is stored on the profile at the backend.
        waitFor { server.backend.user("scan-5")!!.profile!!["image_storage_consent"] == true }
    }

    @Test
    fun theAnalysisGoesOnToTheReportOrToItsErrorWhereRedoGoesBackToTheGallery() {
        signIn("scan-6", Gender.MALE)
        server.backend.bodyScanProcessing = Duration.ZERO
        val gallery = SavedStateHandle(mapOf("source" to QuadeVioProfile.ImageSource.GALLERY.code))
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        val analysed = Routes()
        DalraTroViewModel(UploadPhotosUseCase(context, scans), ReplacementAlternativesInteractor(scans), analysed, gallery)
        waitFor { analysed.opened.isNotEmpty() }
        assertTrue(analysed.opened.single() is ReportScreen)

        // A photo taken sideways is refused: the error screen says why, and redo goes back to the upload.
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("wide.png", 600, 300))
        val refused = Routes()
        DalraTroViewModel(UploadPhotosUseCase(context, scans), ReplacementAlternativesInteractor(scans), refused, gallery)
        waitFor { refused.opened.isNotEmpty() }
        val error = refused.opened.single() as DalraTroError
        assertEquals(DalraTroError.ErrorCode.WRONG_POSE.code, error.arguments["error"])
        val errorModel = DalraTroErrorViewModel(GetPhotoUseCase(scans), DalraTroErrorUiStateMapper(AndroidResourceProvider(context)), refused, SavedStateHandle(error.arguments))
            .also { it.analytics = billing.analytics; it.quadeVioNavigator = refused }
        val shownError = await { errorModel.errorState.first { it.frontPhoto != null } }
        assertTrue(shownError.title.isNotEmpty())
        errorModel.onRedoClicked()
        assertTrue(refused.opened.last() is UploadFrontPhotoScreen)
    }

    @Test
    fun theExitSurveySendsTheChosenReasonWithTheCommentAndLeavesTheScan() {
        val main = Routes()
        val model = QuadeVioFeedbackViewModel(
            billing.analytics,
            QuadeVioCoordinator(scanComponent, QuadeVioScreenNavigator(main)),
            QuadeVioFeedbackUiStateFactory(AndroidResourceProvider(context)),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZingTheme { QuadeVioFeedbackScreen(model = model) } }
        waitFor { shown().contains("Submit") }
        // Nothing chosen yet: submitting is not offered.
        assertFalse(model.uiState.value.isSubmitEnabled)

        tap(context.getString(FeedbackReason.NO_PHOTOS.message))
        model.onCommentChanged("no one to take them")
        tap("Submit")
        val survey = billing.amplitude.recordedEvents.last { it.eventType == "SurveyResult" }.eventProperties!!
        assertEquals(listOf("NO_PHOTOS", "no one to take them"), listOf(survey["survey_response"], survey["freetext_entry"]))
        assertEquals(listOf<Any>("back"), main.opened)
    }

    @Test
    fun theScanOpenedOnItsPromoShowsTheSampleReportOnRequest() {
        signIn("scan-7", Gender.FEMALE)
        ScanTestActivity.models = { scanModels(Routes(), it) }
        val activity = Robolectric.buildActivity(ScanTestActivity::class.java, Intent().putExtra("start_screen", QuadeVio.StartScreen.PROMO)).setup().get()
        activity.setContent { ZingTheme { QuadeVio(QuadeVio.StartScreen.PROMO).content() } }
        val seeSample = context.getString(ScanStringIds.stringResLowG)
        waitFor { shown().contains(seeSample) }
        tap(seeSample)
        // The sample report: open to read, no buttons to buy or redo.
        waitFor { shown().contains("Body composition") }
        assertFalse(shown().contains("Get My Report"))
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
