package fittest

import android.os.Looper
import androidx.room.Room
import app.account.SessionManager2
import app.auth2.AuthStore
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.fitness.mapping.FitnessTestResultMapper
import app.fitness.repository.FitnessTestRepository
import auth.AuthHeaderProvider
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import auth.provider.AuthApiFactory
import app.fitness.score.FitnessLevelCalculator
import app.usecase.BuildReportUseCase
import app.usecase.CreateSessionUseCase
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.test.data.api.FitnessTestApi
import datastore.FitnessTestDataStore
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import posedetector.models.DurationedValue
import posedetector.models.Gender
import phase.result.TelroVanResult
import posedetector.models.OverallFitnessLevel
import posedetector.models.Tier
import posedetector.models.TimestampedRepsPerSec
import retrofit2.Retrofit
import stubs.server.StubServer

/**
 * Fitness test results through the data layer: a test is started, each exercise's result is added
 * to it in the database, read back, completed with its overall score, and sent to the stand-in
 * backend (v3/benchmark/fitness_test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FitnessTestResultsDataTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0).also { it.pointAppHere() }
    private val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    private val network = NetworkModule()
    private lateinit var retrofit: Retrofit
    private val authRepository = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }

    init {
        val interceptors: Set<Interceptor> = linkedSetOf(
            AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { error("no refresh expected") }),
        )
        retrofit = network.provideRetrofit(network.provideMoshi(), network.provideHttpClient(interceptors))
    }

    private val repository = FitnessTestRepository(
        retrofit.create(FitnessTestApi::class.java),
        DatabaseModule().provideFitnessTestResultDao(db),
        FitnessTestResultMapper(),
        FitnessTestDataStore(context),
    )

    @After
    fun tearDown() {
        await { authRepository.clearSession() }
        db.close()
        server.stop()
    }

    private fun <T> await(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }

    private val squats = TelroVanResult(
        totalReps = 21, correctReps = 19, movementQuality = 0.7, maxSpeed = 0.5, avgSpeed = 0.35,
        totalTime = 60.seconds, fitnessAge = 29, fitnessScore = 48, fitnessLevel = 0.5,
        fitnessGrade = Tier.GOOD, movementQualityGrade = Tier.GREAT,
        repsPerSecPlotData = listOf(TimestampedRepsPerSec(0.0, 0.25), TimestampedRepsPerSec(1.0, 0.5)), endurance = 0.7,
    )
    private val pushUps = PushUpPhaseResult(
        totalReps = 12, correctReps = 10, movementQuality = 0.5, maxSpeed = 0.4, avgSpeed = 0.2,
        totalTime = 45.seconds, fitnessAge = 35, fitnessScore = 30, fitnessLevel = 0.3,
        fitnessGrade = Tier.MODERATE, movementQualityGrade = Tier.GOOD, endurance = 0.5,
        repsPerSecPlotData = listOf(TimestampedRepsPerSec(0.0, 0.2)),
    )

    @Test
    fun exerciseResultsAddUpInTheStartedTestWhichIsCompletedAndSentToTheBackend() {
        // Before a test is started an exercise result has nowhere to go and is dropped.
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        assertNull(await { GetLatestUseCase(repository).getLatest() })

        await { CreateSessionUseCase(repository).createSession() }
        val started = requireNotNull(await { GetLatestUseCase(repository).getLatest() })
        assertEquals(false, started.isCompleted)
        assertEquals(started.name, await { repository.loadSettings() }?.id)

        await { SaveItemUseCase(repository).saveItem(squats) }
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        val inProgress = requireNotNull(await { GetLatestUseCase(repository).getLatest() })
        val (squatsBack, pushUpsBack) = inProgress.phaseResults
        assertEquals(squats.copy(repsPerSecPlotData = emptyList()), (squatsBack as TelroVanResult).copy(repsPerSecPlotData = emptyList()))
        assertEquals(listOf(1.0 to 0.5), squatsBack.repsPerSecPlotData.drop(1).map { it.timestamp to it.repsPerSec })
        assertEquals(pushUps.copy(repsPerSecPlotData = emptyList()), (pushUpsBack as PushUpPhaseResult).copy(repsPerSecPlotData = emptyList()))
        // Not complete yet: nothing to show as a finished test.
        assertNull(await { repository.observeResults().first() })

        await { repository.saveFitnessTest(OverallFitnessLevel(31, 55, 40, 80, 0.5), Tier.GOOD) }
        val done = requireNotNull(await { repository.observeResults().first() })
        assertTrue(done.isCompleted)
        assertEquals(55, done.totalScore)
        assertEquals(Tier.GOOD, done.grade)
        assertEquals(31, done.fitnessAge)

        await { SessionManager2(authRepository).ensureSession("anon-ft") }
        await { repository.submitResult(done, "ana") }
        val sent = requireNotNull(server.backend.user("anon-ft")!!.fitnessTests[done.name])
        assertEquals(12, (sent["push_ups_total_reps"] as Number).toInt())
        assertEquals(19, (sent["squats_correct_reps"] as Number).toInt())
        assertEquals(0, (sent["sprint_total_reps"] as Number).toInt())
        assertEquals("ana", (sent["fitness_challenge_info"] as Map<*, *>)["username"])
    }

    private val sprint = SprintPhaseResult(
        totalReps = 80, correctReps = 70, maxSpeed = 2.5, avgSpeed = 1.8, movementQuality = 0.6,
        totalTime = 60.seconds, fitnessLevel = 0.5, fitnessScore = 42, fitnessAge = 32,
        fitnessGrade = Tier.GOOD, movementQualityGrade = Tier.GOOD,
        stepsPerSecPlotData = listOf(DurationedValue(1.5, 1.seconds)),
    )

    private fun report() = BuildReportUseCase(
        repository,
        FitnessLevelCalculator(app.strength.RecoveryCalculator(), app.recovery.RecoveryCalculator()),
    )

    @Test
    fun theOverallScoreComesFromAllThreeExercisesAndIsGradedForAgeAndGender() {
        await { CreateSessionUseCase(repository).createSession() }
        await { SaveItemUseCase(repository).saveItem(squats) }
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        // The running result is still missing: no overall score yet.
        await { report().createReport(age = 30, gender = Gender.MALE) }
        assertNull(await { repository.observeResults().first() })

        await { SaveItemUseCase(repository).saveItem(sprint) }
        await { report().createReport(age = 30, gender = Gender.MALE) }
        val done = requireNotNull(await { repository.observeResults().first() })
        // Scores 48, 30 and 42 average to 40; for a man of 30 that lies in the 25..50 band (level
        // 0.3) and is graded MODERATE. The fitness age is the exercises' average.
        assertEquals(40, done.totalScore)
        assertEquals(25, done.speed)
        assertEquals(50, done.fitnessScore)
        assertEquals(0.3, requireNotNull(done.fitnessLevel), 1e-9)
        assertEquals(32, done.fitnessAge)
        assertEquals(Tier.MODERATE, done.grade)
        assertEquals(3, done.phaseResults.size)
    }
}
