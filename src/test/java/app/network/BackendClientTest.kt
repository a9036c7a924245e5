/*
 * Runs the app's repositories and use cases, taken by name from the app's component with bound,
 * against the StubServers backend. Each test then checks what the backend stored for a user and
 * what the local stores and database hold. Most tests first open an anonymous session with
 * SessionManager2.ensureSession under an id of their own, which keeps their data apart on the
 * backend; a few run without one to see a request refused with 401. A recorder added to the
 * component's analytics trackers collects every event, which lets requestsStarted count the
 * attempts of a request. tearDown clears the session, closes the database and puts the backend's
 * clock back on the system clock, since some tests move it forward.
 */
package app.network

import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import app.account.SessionManager2
import app.activity.DailyActivityScore
import app.auth3.AccountSyncer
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
import android.net.Uri
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosUseCase
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import app.workout.repository.MuscleFreshnessRepositoryImpl
import coach.zing.fitness.database.ZingDatabase
import com.auth0.android.StandInTenant
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import streaks.repository.StreakRepository
import testing.await
import coach.zing.fitness.ZingApplication
import java.time.Clock
import org.junit.ClassRule
import testing.StubServers
import testing.bound
import app.remoteconfig.RemoteConfigRepository
import app.sync3.SetSyncCompletedUseCase
import feature.profile.sync.ProfileSyncCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.workout.SetPart
import coach.zing.fitness.workout.data.models.ExerciseBlockResultDto
import coach.zing.fitness.workout.data.models.ExerciseResultDto
import coach.zing.fitness.workout.data.models.WorkoutBlockResultDto
import app.fitness.repository.FitnessTestRepository
import app.usecase.CreateSessionUseCase
import posedetector.models.OverallFitnessLevel
import posedetector.models.Tier
import app.analytics.events.AgeTapEvent
import app.analytics.model.Destination
import analytics.core.EventDispatcher
import androidx.health.connect.client.records.ExerciseSessionRecord
import app.data.repository.MeasurementStore
import app.data.repository.SyncStateStore
import app.healthconnect.repository.HealthActivityRepository
import app.healthdata.HealthActivity
import app.sync3.WorkoutSyncUseCase
import app.workout.dao.WorkoutDataStore
import app.workout3.GetWorkoutPlanUseCase
import app.workout3.InitialSyncUseCase
import coach.zing.fitness.workout.data.api.WorkoutApi
import coach.zing.fitness.workout.data.models.ExerciseCompatVersionDto
import coach.zing.fitness.workout.data.models.WorkoutResultRequestDto
import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.LocalDateTime
import java.time.ZoneId
import perf.proto.ClientEventBatch
import perf.proto.EventEnvelope
import workoutplan.loader.GenerationStatus
import workoutplan.loader.WorkoutPlanLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The backend client as the app's component builds it (NetworkModule's Moshi, OkHttp with the
 * auth, retry and request-log interceptors, Retrofit pointed at the stand-in backend by the
 * servers' setting), called through the app's repositories from the same component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZingApplication::class)
class BackendClientTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the rule's current server rather than one captured when the test
     * instance is built.
     */
    private val server get() = servers.server

    /** Every event the component's dispatcher hands to its Palta trackers, in order. */
    private val events = mutableListOf<AnalyticsEvent>()
    private val recorder = object : AnalyticsTracker {
        override val id = "Palta"
        override fun track(event: AnalyticsEvent) {
            // track and requestsStarted both lock events, so tracking from other threads and the
            // test's counting do not interleave.
            synchronized(events) { events += event }
        }
    }

    init {
        // The recorder joins the tracker set during construction, before any test body runs, so
        // the first request of a test is already counted.
        bound<MutableSet<AnalyticsTracker>>("analyticsTrackers") += recorder
    }

    private val authRepository = bound<AuthRepositoryImpl>("authRepository")
    private val accountSyncer = bound<AccountSyncer>("accountSyncer")
    private val streaks = bound<StreakRepository>("streakRepository")

    @After
    fun tearDown() {
        // Clearing the session keeps the next test from starting signed in, which the tests that
        // expect a 401 depend on.
        await { authRepository.clearSession() }
        bound<ZingDatabase>("zingDatabase").close()
        // Tests that advance the backend's clock leave it moved, so resetting to the UTC system
        // clock keeps token expiry and timestamps normal for the next test.
        server.clock = Clock.systemUTC()
    }

    /**
     * Counts start events whose url property contains path; because of the cast, a start event
     * without a String url throws instead of being skipped.
     */
    private fun requestsStarted(path: String) =
        synchronized(events) { events.count { it.name() == "NetworkRequestStart" && path in (it.properties()["url"] as String) } }

    /** Nothing is fetched by the stand-in: the values are its defaults, read without the wait for a fetch. */
    private fun skipTheFetchWait() = await { bound<RemoteConfigRepository>("remoteConfigRepository").waitForFetch(1) }

    /**
     * Fetched anew on each call rather than held in a field.
     */
    private fun profileRepository() = bound<ProfileRepositoryImpl>("profileRepositoryImpl")

    /**
     * One fixed metric profile; tests compare parts of it with what the backend or the local store
     * returns, such as the name, age 31, female, training frequency 3, home with a yoga mat, and
     * height 170.
     */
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
        // The image is all black, and only its width and height vary between calls: 300 by 600 for
        // portrait and 600 by 300 for landscape.
        val file = File(context.cacheDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun anonymousSessionSyncsStreaksThroughTheBackendAndBack() {
        // ensureSession returns the token it stored, which getAccessToken then reads back.
        val token = await { SessionManager2(authRepository).ensureSession("anon-1") }
        assertEquals(token, await { authRepository.getAccessToken() })

        val day = DailyActivityScore(LocalDate.of(2024, 5, 3), score = 42.5, streak = 3, metMinutes = 61.0)
        await { streaks.uploadStreaks(listOf(day)) }
        // The backend keys streaks by ISO date string and stores the day's streak of 3 as
        // streak_length.
        assertEquals(3, (server.backend.user("anon-1")!!.streaks.getValue("2024-05-03")["streak_length"] as Number).toInt())

        await { streaks.clearStreaks() }
        // With the local streaks cleared, syncStreaks refills them from the backend.
        await { streaks.syncStreaks() }
        val stored = await { streaks.getAllStreaks() }
        // The round trip keeps date, score and streak, but metMinutes reads back as 0.0, so the
        // expected value is the upload with that field zeroed.
        assertEquals(listOf(day.copy(metMinutes = 0.0)), stored)
    }

    @Test
    fun aRefusedRequestIsTriedThreeTimesThenReachesTheCallerAsAnHttpError() {
        // No session: the backend answers 401 to every attempt.
        val error = runCatching { await { streaks.syncStreaks() } }.exceptionOrNull()
        assertTrue(error is HttpException)
        assertEquals(401, (error as HttpException).code())
        // The caller receives the 401 unchanged as an HttpException only after three starts have
        // been recorded for the path.
        assertEquals(3, requestsStarted("v3/activity-streaks/fetch"))
    }

    @Test
    fun anExpiredAccountTokenIsRefreshedOnceAndTheRequestRetried() {
        val email = "ana@example.com"
        val password = "Secret-pass1"
        // The tenant is cleared before the sign-up below, and the tokens issued for it last 60
        // seconds.
        StandInTenant.clear()
        StandInTenant.tokenLifetimeSeconds = 60
        // fetchAndSync signs the account up and stores its tokens.
        await { accountSyncer.fetchAndSync(email, password) }
        val firstToken = await { authRepository.getAccessToken() }

        // The backend's clock passes the token's expiry; the refreshed token outlives it.
        server.advanceClock(Duration.ofMinutes(5))
        StandInTenant.tokenLifetimeSeconds = 86_400
        // syncStreaks meets the expired token, refreshes it and retries, and it must finish
        // without an exception.
        await { streaks.syncStreaks() }

        // A different stored token shows that the refresh replaced it, and the empty streak list
        // shows that the retried request succeeded for an account with no streaks.
        assertNotEquals(firstToken, await { authRepository.getAccessToken() })
        assertEquals(emptyList<DailyActivityScore>(), await { streaks.getAllStreaks() })
    }

    @Test
    fun muscleFreshnessIsFetchedIntoTheDatabaseAndSavedBack() {
        await { SessionManager2(authRepository).ensureSession("anon-2") }
        val freshness = bound<MuscleFreshnessRepositoryImpl>("muscleFreshnessRepositoryImpl")
        // loadProfile fetches the backend's values into the database, and a fresh user starts at
        // 100 for biceps.
        await { freshness.loadProfile() }
        assertEquals(100f, await { freshness.observeProfile().first() }.biceps, 0f)

        // The ten values are distinct, so each muscle can be told apart: the checks below expect
        // biceps from the first value (40) and lowerBack from the last (65).
        await { freshness.saveProfile(MuscleLoad(40f, 50f, 60f, 70f, 80f, 90f, 95f, 85f, 75f, 65f)) }
        // clearProfile fetches the server's values again.
        assertEquals(40f, await { freshness.clearProfile() }.biceps, 0.5f)
        // observeProfile reads the database, which clearProfile has just refilled.
        assertEquals(65f, await { freshness.observeProfile().first() }.lowerBack, 0f)
    }

    @Test
    fun createdProfileIsStoredLocallyAsTheBackendReturnsIt() {
        await { SessionManager2(authRepository).ensureSession("anon-3") }
        val profiles = profileRepository()
        val profile = profileOf("anon-3")
        await { profiles.createProfile(profile) }

        // The backend's copy of the profile is a map, and its name entry came from the request.
        assertEquals("Ana", server.backend.user("anon-3")!!.profile!!["name"])
        val stored = await { profiles.observeProfile().first() }!!
        assertEquals(listOf("Ana", 31, Gender.FEMALE, 3, TrainingLocation.HOME, listOf("yogaMat")),
            listOf(stored.name, stored.age, stored.gender, stored.trainingFrequency, stored.preferredEnvironment, stored.homeEquipment))
        // Height is a Double and is compared within 0.01 rather than exactly.
        assertEquals(170.0, stored.height.value, 0.01)
    }

    @Test
    fun bodyScanPhotosAreAnalysedAndTheResultKeptLocallyAndAWrongPoseIsReportedAsSuch() {
        await { SessionManager2(authRepository).ensureSession("anon-4") }
        // The profile must exist before the upload: the analysis result's sex and age checked
        // below are the profile's FEMALE and 31.
        await { profileRepository().createProfile(profileOf("anon-4")) }
        val scans = bound<QuadeVioRepositoryImpl>("quadeVioRepository")
        // UploadPhotosUseCase uploads the photos the repository holds for each view.
        val upload = UploadPhotosUseCase(context, scans)

        // A landscape side photo is refused by the backend; the use case names the problem.
        scans.setSidePhotoUri(QuadeVioView.FRONT, photo("front.png", 300, 600))
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side-landscape.png", 600, 300))
        // runCatching keeps the refusal as a value, so the test can check its type.
        val refused = runCatching { await { upload.uploadPhotos() } }.exceptionOrNull()
        assertTrue(refused is UploadPhotosException.WrongPose)

        // Only the side photo is replaced; the front one stays set from before.
        scans.setSidePhotoUri(QuadeVioView.SIDE, photo("side.png", 300, 600))
        await { upload.uploadPhotos() }
        // The backend's clock moves a minute past the upload before the result is fetched.
        server.advanceClock(Duration.ofMinutes(1))
        await { scans.fetchAndStoreAnalysisResult() }

        val result = await { scans.getAnalysisResult() }!!
        assertEquals(listOf(Gender.FEMALE, 31), listOf(result.sex, result.age))
        // The result read through the flow equals the one read directly, so the flow serves the
        // stored result.
        assertEquals(result, await { scans.observeAnalysisResults().first() })
    }

    @Test
    fun theExerciseTemplatesAreDownloadedIntoTheDatabaseOncePerSync() {
        await { SessionManager2(authRepository).ensureSession("anon-5") }
        val templates = bound<SyncStateStore>("syncStateStore")
        val initialSync = bound<InitialSyncUseCase>("initialSyncUseCase")

        await { initialSync.fetchOnce() }
        // The templates are requested again straight from the API with the default compat version,
        // to compare with what the sync stored.
        val served = await { bound<WorkoutApi>("workoutApi").getTemplates(ExerciseCompatVersionDto().compatVersion) }
        // clearSyncState returns the stored templates, which must be non-empty and match the
        // served ones id for uuid, in the same order.
        val stored = await { templates.clearSyncState() }
        assertTrue(stored.isNotEmpty())
        assertEquals(served.exerciseTemplates.map { it.id }, stored.map { it.uuid })

        // Loaded once: without a session a second download would fail.
        await { authRepository.clearSession() }
        // No assertion follows: the test fails only if this second fetchOnce throws.
        await { initialSync.fetchOnce() }
    }

    @Test
    fun theWorkoutResultsHistoryIsPulledWithItsWorkouts() {
        await { SessionManager2(authRepository).ensureSession("anon-6") }
        await { profileRepository().createProfile(profileOf("anon-6")) }
        // A workout of the backend's plan, finished on another device.
        val api = bound<WorkoutApi>("workoutApi")
        // Takes the first planned workout of the backend's plan, so the uploaded result refers to
        // a workout the backend knows.
        val planned = await { api.getWorkoutPlan(ExerciseCompatVersionDto()) }.plan.planDays.first().plannedWorkout
        val main = planned.exercises.first { it.type == SetPart.MAIN_PART }
        // The block result takes the main set's repeats and rest time, defaulting to 1 and 0 when
        // absent, and records one exercise done 12 times.
        val done = WorkoutBlockResultDto(
            main.repeats ?: 1, main.name!!, SetPart.MAIN_PART.value, main.restTime ?: 0,
            listOf(ExerciseBlockResultDto(main.exercises.first().id, listOf(ExerciseResultDto(repeats = 12, isCompleted = true)), "ideal")),
        )
        val start = LocalDateTime.of(2024, 5, 3, 7, 0)
        // The start is converted to epoch milliseconds in the system zone, so reading it back in
        // that zone gives start again, as the last check expects.
        await { api.sendWorkoutResults(listOf(WorkoutResultRequestDto(start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "client-1", planned.uuid, listOf(done), emptyList()))) }

        // The sync pulls the results history together with its workouts into local storage.
        await { bound<WorkoutSyncUseCase>("sync3WorkoutSyncUseCase").sync() }

        val workouts = bound<WorkoutDataStore>("workoutDataStore")
        assertEquals(planned.workoutData.name, await { workouts.getWorkout(planned.uuid) }?.workoutDataDbo?.name)
        // The workout's main set now holds the exercise as it was done.
        val mainSet = await { workouts.getAllExercisePlans(planned.uuid) }.single { it.set.name == main.name }
        assertEquals(listOf(main.exercises.first().id to 12), mainSet.exercises.map { it.exerciseId to it.repeats })
        val result = await { bound<MeasurementStore>("measurementStore").loadLatestMeasurement() }.single()
        // The measurement carries the client id sent above, the plan's workout uuid, one exercise
        // and the start time.
        assertEquals(listOf("client-1", planned.uuid, 1, start), listOf(result.id, result.data.workoutId, result.data.exercisesCount, result.settings.startTime))
    }

    @Test
    fun healthActivitiesAreStoredAndUploaded() {
        await { SessionManager2(authRepository).ensureSession("anon-7") }
        val health = bound<HealthActivityRepository>("healthActivityRepository")
        val run = HealthActivity(
            uid = "run-1", title = "Running", startTime = LocalDateTime.of(2024, 5, 3, 7, 0),
            finishTime = LocalDateTime.of(2024, 5, 3, 7, 40), packageName = "com.example.watch",
            exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_RUNNING, totalSteps = 5200, avgHeartRate = 140, met = 9.5f,
        )
        await { health.storeActivities(listOf(run)) }
        val stored = await { health.getStoredActivities() }.single()
        // The stored steps and heart rate are Long values, so the expected list uses 5200L and
        // 140L; an Int would not equal them in the list comparison.
        assertEquals(listOf("run-1", run.startTime, run.finishTime, 5200L, 140L), listOf(stored.uid, stored.startTime, stored.finishTime, stored.totalSteps, stored.avgHeartRate))

        await { health.pushActivities(listOf(stored)) }
        // The backend keeps health activities by uid, and the package name is sent under
        // data_origin_package_name.
        val sent = server.backend.user("anon-7")!!.healthActivities.getValue("run-1")
        assertEquals("com.example.watch", sent["data_origin_package_name"])
    }

    @Test
    fun theAbTestCohortsOfRemoteConfigGoToAnalyticsAndTheUsersProperties() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // ab_tests is a JSON array of keys; each key's own remote value is its cohort, and
        // unset_test has no value.
        remoteConfig.setDefaultsAsync(mapOf("ab_tests" to """["paywall_copy","unset_test"]""", "paywall_copy" to "b"))
        // The stand-in's fetch completes at the app's start, so its own sync has run before these
        // values were set: a sync now sends them.
        try {
            await { bound<app.abtest.AbTestSyncer>("abTestSyncer").syncAbTests() }
        } finally {
            // The defaults are reset even if the sync throws, so later tests do not see these
            // keys.
            remoteConfig.setDefaultsAsync(emptyMap())
        }
        // A test without a value is left out.
        assertEquals(mapOf("paywall_copy" to "b"), bound<Amplitude>("amplitude").userProperties)
    }

    @Test
    fun anEventReachesEveryAnalyticsSdkAndThePaltaTelemetrySink() {
        val braze = bound<Braze>("braze")
        val firebase = FirebaseAnalytics.getInstance(context)
        val appsFlyer = AppsFlyerLib.getInstance()
        // The SDK instances may already hold events from earlier tests, so the counts taken here
        // let each check look only at new ones.
        val before = listOf(braze.loggedEvents.size, firebase.loggedEvents.size, appsFlyer.loggedEvents.size)
        val event = AgeTapEvent(Destination.SETTINGS)

        bound<EventDispatcher>("eventDispatcher").dispatch(event)

        assertEquals("AgeTap", bound<Amplitude>("amplitude").recordedEvents.last().eventType)
        // single() fails unless exactly one new event reached each of the three.
        assertEquals(listOf("AgeTap", "AgeTap", "AgeTap"), listOf(
            braze.loggedEvents.drop(before[0]).single().name,
            firebase.loggedEvents.drop(before[1]).single().name,
            appsFlyer.loggedEvents.drop(before[2]).single().name,
        ))
        // The expected envelope is rebuilt from the event's own payload header and body, so it can
        // be compared with the decoded batches.
        val envelope = event.payload().let { EventEnvelope.newBuilder().setHeader(it.header).setPayload(it.payload).build() }
        // An empty batch supplies the parser for ClientEventBatch.
        val parser = ClientEventBatch.newBuilder().build().parserForType
        // Any received batch whose events contain the envelope counts; protobuf messages compare
        // by value.
        fun sent() = server.telemetry.batches.any { envelope in parser.parseFrom(it.body).eventsList }
        var waited = 0
        // The batch can reach the server after dispatch returns, so the test polls for up to five
        // seconds in 50 ms steps.
        while (!sent() && waited < 5_000) { Thread.sleep(50); waited += 50 }
        assertTrue(sent())
    }

    @Test
    fun theWorkoutPlanLoaderFailsWithoutASessionAndLoadsThePlanWithOne() {
        val loader = bound<WorkoutPlanLoader>("workoutPlanLoader")
        // Without a session the plan request fails, and the state is awaited past LOADING.
        loader.load()
        assertEquals(GenerationStatus.FAILED, await { loader.state.first { it != GenerationStatus.LOADING } })
        // The failure is also recorded with Crashlytics, as its last recorded exception.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.last() is HttpException)

        await { SessionManager2(authRepository).ensureSession("anon-8") }
        await { profileRepository().createProfile(profileOf("anon-8")) }
        loader.load()
        // The state may still read FAILED from the first load, so the wait skips FAILED as well as
        // LOADING.
        assertEquals(GenerationStatus.COMPLETED, await { loader.state.first { it != GenerationStatus.LOADING && it != GenerationStatus.FAILED } })
        // The loaded plan is this user's plan on the backend, as read through
        // GetWorkoutPlanUseCase.
        assertEquals(server.backend.user("anon-8")!!.plan!!.uuid, await { bound<GetWorkoutPlanUseCase>("getWorkoutPlanUseCase").execute() }!!.uuid)
    }

    @Test
    fun aFinishedFitnessTestIsKeptLocallyWhenItsUploadIsRefusedAndSentWithASession() {
        val tests = bound<FitnessTestRepository>("fitnessTestRepository")
        // No auth session exists at this point, so submitResult below gets a 401.
        await { CreateSessionUseCase(tests).createSession() }
        await { tests.saveFitnessTest(OverallFitnessLevel(31, 55, 40, 80, 0.5), Tier.GOOD) }
        val done = await { tests.observeResults().first() }!!

        val refused = runCatching { await { tests.submitResult(done, "ana") } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        // The refused upload leaves the saved result in place locally.
        assertEquals(done, await { tests.loadLatestResult() })

        await { SessionManager2(authRepository).ensureSession("anon-9") }
        await { tests.submitResult(done, "ana") }
        // 55 is the second value given to OverallFitnessLevel, and the backend stores it as
        // fitness_score under the test's name.
        assertEquals(55, (server.backend.user("anon-9")!!.fitnessTests.getValue(done.name)["fitness_score"] as Number).toInt())
    }

    @Test
    fun theExtraProfileParamsOfRemoteConfigArePushedToTheBackendOnceTheAccountIsSynced() {
        await { SessionManager2(authRepository).ensureSession("anon-10") }
        val profiles = profileRepository()
        await { profiles.createProfile(profileOf("anon-10")) }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // additional_profile_params lists the keys to push; unset has no value of its own, and
        // days and beta are given as strings.
        remoteConfig.setDefaultsAsync(mapOf("additional_profile_params" to """["cohort","days","beta","unset"]""", "cohort" to "b", "days" to "3", "beta" to "on"))
        // This lets the sync read these defaults without waiting for a fetch.
        skipTheFetchWait()
        // syncProfile runs on its own coroutine, which the finally block cancels, while the test
        // marks the sync complete and waits.
        val sync = CoroutineScope(Dispatchers.Default).launch { bound<ProfileSyncCoordinator>("profileSyncCoordinator").syncProfile() }
        try {
            // Marking the account's sync complete is what the push waits for, according to the
            // test's name.
            await { bound<SetSyncCompletedUseCase>("setSyncCompletedUseCase")() }
            fun pushed() = server.backend.user("anon-10")!!.profile!!["cohort"] != null
            var waited = 0
            // Polls the backend for up to five seconds until cohort appears.
            while (!pushed() && waited < 5_000) { Thread.sleep(50); waited += 50 }
        } finally {
            sync.cancel()
            remoteConfig.setDefaultsAsync(emptyMap())
        }
        // A value left unset is not sent; the sent ones are kept as the profile's current params.
        assertEquals(mapOf("cohort" to "b", "days" to 3.0, "beta" to true), await { profiles.fetchStoredProfile() })
        val stored = server.backend.user("anon-10")!!.profile!!
        // The backend's copy holds days as a number and beta as the string true.
        assertEquals(listOf("b", 3, "true"), listOf(stored["cohort"], (stored["days"] as Number).toInt(), stored["beta"]))
    }
}

