package plan

import androidx.room.Room
import app.auth2.AuthStore
import app.coroutines.AppDispatchers
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import app.workout.data.WorkoutStats
import app.workout.dto.ExerciseChangesMapper
import app.workout.dto.MuscleLoadMapper
import app.workout.dto.ResultMapper
import app.workout.dto.WorkoutMapper
import app.workout.dto.WorkoutMapper2
import app.workout.repository.WorkoutRepositoryImpl
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.workout.data.api.WorkoutApi
import converters.SetOrderAssigner
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.ClassRule
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import testing.StubServers
import testing.await
import whatsnew.getWorkoutDataStore
import androidx.datastore.preferences.core.edit
import app.auth2.AdditionalProfileParamsRepository
import app.profile.ProfileRepositoryImpl
import profilemapper.ProfileMapper
import androidx.work.impl.WorkManagerImpl
import coach.zing.fitness.ZingApplication
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import testing.bound
import testing.closeScreens
import testing.settle
import testing.shown
import testing.waitUntil

/**
 * The plan tests' common ground: the stand-in servers for the class, and for the tests that drive
 * the data layer themselves the app's own HTTP client (signed in per test), an in-memory Room
 * database and the workout repository over them, as DaggerAppComponent builds them.
 */
abstract class PlanFixture {
    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    protected val context = RuntimeEnvironment.getApplication()
    protected val server = servers.server.also { it.pointAppHere() }
    protected val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    protected val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)
    protected val network = NetworkModule()
    protected lateinit var retrofit: Retrofit
    protected val authRepository = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }

    init {
        val auth = AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { error("no account refresh here") })
        retrofit = network.provideRetrofit(network.provideMoshi(), network.provideHttpClient(setOf(auth)))
    }

    protected val database = DatabaseModule()
    protected val api: WorkoutApi = retrofit.create(WorkoutApi::class.java)
    protected val workouts = WorkoutRepositoryImpl(
        db, api, database.provideWorkoutDataStore(db), database.provideWorkoutSyncDataSource(db), WorkoutStats(context),
        WorkoutMapper(MuscleLoadMapper()), WorkoutMapper2(MuscleLoadMapper()), database.provideWorkoutRecordSource(db),
        ResultMapper(MuscleLoadMapper()), ExerciseChangesMapper(), SetOrderAssigner(), dispatchers,
    )

    /** The app's profiles over the fixture's client and database. */
    protected val profiles by lazy {
        ProfileRepositoryImpl(
            db, AuthApiFactory().createAuthApi(retrofit), database.provideProfileDao(db),
            AdditionalProfileParamsRepository(context, network.provideMoshi()), ProfileMapper(),
        )
    }

    /**
     * The real app on home (testing.openHome) for the signed-up user, whom the stand-in backend
     * knows with the same profile, so that the start fetches the user's plan.
     */
    protected fun openPlanHome(): Pair<coach.zing.fitness.MainActivity, List<app.navigation.Route>> {
        await { app.account.SessionManager2(authRepository).ensureSession(testing.signedUpProfile.id) }
        await {
            profiles.createProfile(
                app.fitness.UserProfile.default.copy(
                    id = testing.signedUpProfile.id, name = testing.signedUpProfile.name,
                    preferredEnvironment = app.fitness.TrainingLocation.HOME,
                )
            )
        }
        return testing.openHome()
    }

    /** The titles of the stand-in backend's exercise catalogue. */
    protected fun catalogueTitles(): Set<String> = stubs.server.ExerciseTemplates.all.map { it.title }.toSet()

    /** The first workout of the plan the running app fetched at its start, once its sets are stored (read by the app's own use cases). */
    protected fun planWorkout(): String {
        val plans: app.workout3.GetWorkoutPlanUseCase = bound("getWorkoutPlanUseCase")
        var id: String? = null
        // The first start in a test run fetches the plan slowest (on a loaded machine well past 30 s).
        waitUntil(millis = 120_000) {
            id = await { plans.execute() }?.days?.minByOrNull { it.dayOfCycle }?.workoutId
            id != null && appSets(id!!).any { it.type == app.workout.SetPart.MAIN_PART && it.exercises.size > 1 }
        }
        return id!!
    }

    /** The running app's sets of [workoutId], read by its own use case. */
    protected fun appSets(workoutId: String): List<app.workout.WorkoutSet> {
        val useCase: app.workout3.GetWorkoutExerciseSetsUseCase = bound("getWorkoutExerciseSetsUseCase")
        return await { useCase.execute(workoutId) }
    }

    @After
    fun closeFixture() {
        if (context is ZingApplication) {
            // The real app's screens and scope stop, so that nothing they left waiting acts on the
            // next test's stores; the preview's video preload initialized WorkManager through the
            // app's configuration in statics that outlive the test: forget them.
            closeScreens()
            (context as ZingApplication).appCoroutineScope.cancel()
            settle(200)
            listOf("sDelegatedInstance", "sDefaultInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
        }
        // The custom workout's store (a process-wide DataStore) forgets what a test chose or saw,
        // and so do the started workout's and the workout counts' stores (a started workout would
        // reopen its player at the next launch).
        await { context.getWorkoutDataStore().edit { it.clear() } }
        await { app.workout.data.WorkoutStore(context).saveWorkout(null) }
        await { app.workout.data.WorkoutStats(context).clearWorkoutStats() }
        await { authRepository.clearSession() }
        db.close()
    }
}
