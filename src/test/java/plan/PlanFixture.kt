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
            AuthApiFactory().createAuthApi(retrofit), database.provideProfileDao(db),
            AdditionalProfileParamsRepository(context, network.provideMoshi()), ProfileMapper(),
        )
    }

    @After
    fun closeFixture() {
        // The custom workout's store (a process-wide DataStore) forgets what a test chose or saw.
        await { context.getWorkoutDataStore().edit { it.clear() } }
        await { authRepository.clearSession() }
        db.close()
    }
}
