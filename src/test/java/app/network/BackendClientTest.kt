package app.network

import activity.mapping.ActivityScoreMapper
import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import androidx.room.Room
import app.account.ProfileRefresher
import app.account.SessionManager2
import app.activity.DailyActivityScore
import app.auth2.AdditionalProfileParamsRepository
import app.auth2.AuthStore
import app.auth3.AccountSyncer
import app.billing3.BillingService
import app.coroutines.AppDispatchers
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.profile.AuthRepositoryImpl
import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Weight
import app.muscle.MuscleLoad
import app.profile.ProfileRepositoryImpl
import app.quadevio.QuadeVioView
import app.quadevio.data.QuadeVioRepositoryImpl
import app.quadevio.data.QuadeVioResultDboMapper
import app.quadevio.data.QuadeVioResultDtoMapper
import app.galrozo.QuadeVioApiProvider
import android.net.Uri
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import telderia.SideUriStore
import app.workout.dto.MuscleLoadMapper
import app.workout.repository.MuscleFreshnessRepositoryImpl
import coach.zing.fitness.workout.data.api.WorkoutApi
import app.streak.api.StreakApiProvider
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import coach.zing.fitness.database.ZingDatabase
import com.auth0.android.Auth0
import com.auth0.android.StandInTenant
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profilemapper.ProfileMapper
import retrofit2.HttpException
import retrofit2.Retrofit
import streaks.repository.StreakRepository
import stubs.server.StubServer
import testing.await

/**
 * The backend client as NetworkModule builds it (Moshi, OkHttp with the auth, retry and request-log
 * interceptors, Retrofit), called through the app's repositories against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendClientTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0).also { it.pointAppHere() }
    private val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()

    /** Every event the request-log interceptor sends, in order. */
    private val events = mutableListOf<AnalyticsEvent>()
    private val recorder = object : AnalyticsTracker {
        override val id = "Palta"
        override fun track(event: AnalyticsEvent) {
            synchronized(events) { events += event }
        }
    }

    private val activeEvents = object : AnalyticsTracker {
        override val id = "ActiveEvent"
        override fun track(event: AnalyticsEvent) {}
    }

    private val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)
    private val network = NetworkModule()
    private val moshi = network.provideMoshi()
    private lateinit var retrofit: Retrofit
    private val authRepository = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }
    private val auth0 = Auth0(clientId = "zing-test", domain = "auth.fitness-app.example")
    private val accountSyncer by lazy {
        val profiles = ProfileRepositoryImpl(
            AuthApiFactory().createAuthApi(retrofit),
            DatabaseModule().provideProfileDao(db),
            AdditionalProfileParamsRepository(context, moshi),
            ProfileMapper(),
        )
        // Billing is not reached when tokens are refreshed.
        val billing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingService::class.java)) { _, method, _ ->
            error("billing called: ${method.name}")
        } as BillingService
        AccountSyncer(authRepository, ProfileRefresher(profiles, authRepository), billing, app.auth3.AuthRepository(auth0, dispatchers), dispatchers)
    }

    init {
        val interceptors: Set<Interceptor> = linkedSetOf(
            AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { accountSyncer }),
            RetryRequestInterceptor(),
            NetworkRequestLogInterceptor(EventDispatcher(setOf(recorder), activeEvents, false)),
        )
        retrofit = network.provideRetrofit(moshi, network.provideHttpClient(interceptors))
    }

    private val streaks = StreakRepository(
        DatabaseModule().provideDailyActivityScoreDao(db),
        StreakApiProvider().createStreakApi(retrofit),
        ActivityScoreMapper(),
    )

    @After
    fun tearDown() {
        await { authRepository.clearSession() }
        db.close()
        server.stop()
    }

    private fun requestsStarted() = synchronized(events) { events.count { it.name() == "NetworkRequestStart" } }

    private fun profileRepository() = ProfileRepositoryImpl(
        AuthApiFactory().createAuthApi(retrofit),
        DatabaseModule().provideProfileDao(db),
        AdditionalProfileParamsRepository(context, moshi),
        ProfileMapper(),
    )

    private fun profileOf(id: String) = UserProfile(
        id = id, name = "Ana", age = 31, healthProblems = emptyList(),
        units = Measurement.UnitSystem.METRIC, height = Length(170.0, Measurement.UnitSystem.METRIC),
        preferredWorkoutDuration = 1800, workoutActivities = emptyList(), bodyType = BodyType.values().first(),
        fitnessLevel = FitnessLevel.BEGINNER, preferredEnvironment = TrainingLocation.HOME,
        targetMuscles = UserProfile.defaultTargetMuscles, startWeight = Weight(62.0, Measurement.UnitSystem.METRIC),
        primaryGoal = FitnessGoal.LOSE_WEIGHT, gender = Gender.FEMALE, trainingFrequency = 3,
        homeEquipment = listOf("yogaMat"), gymEquipment = emptyList(), onboardingCompleted = true,
        isCalisthenicsEnabled = false,
    )

    /** A real PNG file of [width] x [height] pixels. */
    private fun photo(name: String, width: Int, height: Int): Uri {
        val file = File(context.cacheDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun anonymousSessionSyncsStreaksThroughTheBackendAndBack() {
        val token = await { SessionManager2(authRepository).ensureSession("anon-1") }
        assertEquals(token, await { authRepository.getAccessToken() })

        val day = DailyActivityScore(LocalDate.of(2024, 5, 3), score = 42.5, streak = 3, metMinutes = 61.0)
        await { streaks.uploadStreaks(listOf(day)) }
        assertEquals(3, (server.backend.user("anon-1")!!.streaks.getValue("2024-05-03")["streak_length"] as Number).toInt())

        await { streaks.clearStreaks() }
        await { streaks.syncStreaks() }
        val stored = await { streaks.getAllStreaks() }
        assertEquals(listOf(day.copy(metMinutes = 0.0)), stored)
    }

    @Test
    fun aRefusedRequestIsTriedThreeTimesThenReachesTheCallerAsAnHttpError() {
        // No session: the backend answers 401 to every attempt.
        val error = runCatching { await { streaks.syncStreaks() } }.exceptionOrNull()
        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
        assertEquals(3, requestsStarted())
    }

    @Test
    fun anExpiredAccountTokenIsRefreshedOnceAndTheRequestRetried() {
        val email = "ana@example.com"
        val password = "Secret-pass1"
        StandInTenant.clear()
        StandInTenant.tokenLifetimeSeconds = 60
        // fetchAndSync signs the account up and stores its tokens.
        await { accountSyncer.fetchAndSync(email, password) }
        val firstToken = await { authRepository.getAccessToken() }

        // The backend's clock passes the token's expiry; the refreshed token outlives it.
        server.advanceClock(Duration.ofMinutes(5))
        StandInTenant.tokenLifetimeSeconds = 86_400
        await { streaks.syncStreaks() }

        assertNotEquals(firstToken, await { authRepository.getAccessToken() })
        assertEquals(emptyList<DailyActivityScore>(), await { streaks.getAllStreaks() })
    }

    @Test
    fun muscleFreshnessIsFetchedIntoTheDatabaseAndSavedBack() {
        await { SessionManager2(authRepository).ensureSession("anon-2") }
        val freshness = MuscleFreshnessRepositoryImpl(
            retrofit.create(WorkoutApi::class.java),
            DatabaseModule().provideMuscleFreshnessDao(db),
            MuscleLoadMapper(),
        )
        await { freshness.loadProfile() }
        assertEquals(100f, await { freshness.observeProfile().first() }.biceps, 0f)

        await { freshness.saveProfile(MuscleLoad(40f, 50f, 60f, 70f, 80f, 90f, 95f, 85f, 75f, 65f)) }
        // clearProfile fetches the server's values again.
        assertEquals(40f, await { freshness.clearProfile() }.biceps, 0.5f)
        assertEquals(65f, await { freshness.observeProfile().first() }.lowerBack, 0f)
    }

    @Test
    fun createdProfileIsStoredLocallyAsTheBackendReturnsIt() {
        await { SessionManager2(authRepository).ensureSession("anon-3") }
        val profiles = profileRepository()
        val profile = UserProfile(
            id = "anon-3", name = "Ana", age = 31, healthProblems = emptyList(),
            units = Measurement.UnitSystem.METRIC, height = Length(170.0, Measurement.UnitSystem.METRIC),
            preferredWorkoutDuration = 1800, workoutActivities = emptyList(), bodyType = BodyType.values().first(),
            fitnessLevel = FitnessLevel.BEGINNER, preferredEnvironment = TrainingLocation.HOME,
            targetMuscles = UserProfile.defaultTargetMuscles, startWeight = Weight(62.0, Measurement.UnitSystem.METRIC),
            primaryGoal = FitnessGoal.LOSE_WEIGHT, gender = Gender.FEMALE, trainingFrequency = 3,
            homeEquipment = listOf("yogaMat"), gymEquipment = emptyList(), onboardingCompleted = true,
            isCalisthenicsEnabled = false,
        )
        await { profiles.createProfile(profile) }

        assertEquals("Ana", server.backend.user("anon-3")!!.profile!!["name"])
        val stored = await { profiles.observeProfile().first() }!!
        assertEquals(listOf("Ana", 31, Gender.FEMALE, 3, TrainingLocation.HOME, listOf("yogaMat")),
            listOf(stored.name, stored.age, stored.gender, stored.trainingFrequency, stored.preferredEnvironment, stored.homeEquipment))
        assertEquals(170.0, stored.height.value, 0.01)
    }

    @Test
    fun bodyScanPhotosAreAnalysedAndTheResultKeptLocallyAndAWrongPoseIsReportedAsSuch() {
        await { SessionManager2(authRepository).ensureSession("anon-4") }
        await { profileRepository().createProfile(profileOf("anon-4")) }
        val scans = QuadeVioRepositoryImpl(
            QuadeVioApiProvider().createQuadeVioApi(retrofit),
            SideUriStore(),
            QuadeVioResultDboMapper(),
            QuadeVioResultDtoMapper(),
            DatabaseModule().provideQuadeVioDao(db),
        )
        val upload = UploadPhotosUseCase(context, scans)

        // A landscape side photo is refused by the backend; the use case names the problem.
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side-landscape.png", 600, 300))
        val refused = runCatching { await { upload.uploadPhotos() } }.exceptionOrNull()
        assertTrue(refused is UploadPhotosException.WrongPose)

        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        await { upload.uploadPhotos() }
        server.advanceClock(Duration.ofMinutes(1))
        await { scans.fetchAndStoreAnalysisResult() }

        val result = await { scans.getAnalysisResult() }!!
        assertEquals(listOf(Gender.FEMALE, 31), listOf(result.sex, result.age))
        assertEquals(result, await { scans.observeAnalysisResults().first() })
    }
}
