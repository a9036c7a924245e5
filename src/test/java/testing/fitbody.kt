/*
 * Builds a test data layer wired the way the app's component wires it: an in-memory Room database,
 * a Retrofit client whose one interceptor adds the session's token, an auth repository and a
 * profile repository on top. The auth repository and the client need each other, so the repository
 * reaches the lateinit retrofit through a lambda that the init block makes usable. signIn opens a
 * session, then creates the profile; close clears the session, then closes the database. routesOf
 * records what a navigator sends.
 */
package testing

import app.account.SessionManager2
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
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Weight
import app.navigation.Navigator
import app.navigation.Route
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import app.profile.ProfileRepositoryImpl
import auth.AuthHeaderProvider
import auth.provider.AuthApiFactory
import androidx.room.Room
import coach.zing.fitness.database.ZingDatabase
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.robolectric.RuntimeEnvironment
import profilemapper.ProfileMapper
import retrofit2.Retrofit

/**
 * The data layer the fitness test's and the body scan's tests share, built as the app's component
 * builds it: an in-memory database, the HTTP client with the session's token pointed at the
 * stand-in backend, the session and the profiles.
 */
class FitBodyData {
    val context = RuntimeEnvironment.getApplication()
    val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    private val network = NetworkModule()
    val moshi = network.provideMoshi()
    lateinit var retrofit: Retrofit
    /**
     * The lambda reads retrofit only when it runs. retrofit is set in the init block below, so a
     * call made before then fails as an uninitialized lateinit.
     */
    val authRepository = AuthRepositoryImpl(AuthStore(context)) { AuthApiFactory().createAuthApi(retrofit) }

    init {
        // A token refresh that the interceptor asks for throws an error, since nothing here
        // provides one.
        val interceptors: Set<Interceptor> = linkedSetOf(
            AuthTokenInterceptor(AuthHeaderProvider(authRepository), Provider { error("no account refresh here") }),
        )
        retrofit = network.provideRetrofit(moshi, network.provideHttpClient(interceptors))
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so retrofit is already
     * set when this runs.
     */
    val profiles = ProfileRepositoryImpl(
        db,
        AuthApiFactory().createAuthApi(retrofit),
        DatabaseModule().provideProfileDao(db),
        AdditionalProfileParamsRepository(context, moshi),
        ProfileMapper(),
    )

    /** [uuid] signed in on the stand-in backend, with a profile of [name], [age], [gender], [height] cm and [weight] kg. */
    fun signIn(uuid: String, name: String, age: Int, gender: Gender, height: Double, weight: Double, place: TrainingLocation, days: Int) {
        // Opens the session before the profile is created. Each await blocks until its call ends,
        // while the main looper keeps running.
        await { SessionManager2(authRepository).ensureSession(uuid) }
        await {
            profiles.createProfile(
                UserProfile(
                    id = uuid, name = name, age = age, healthProblems = emptyList(),
                    units = Measurement.UnitSystem.METRIC, height = Length(height, Measurement.UnitSystem.METRIC),
                    preferredWorkoutDuration = 1800, workoutActivities = emptyList(), bodyType = BodyType.values().first(),
                    fitnessLevel = FitnessLevel.BEGINNER, preferredEnvironment = place,
                    targetMuscles = UserProfile.defaultTargetMuscles, startWeight = Weight(weight, Measurement.UnitSystem.METRIC),
                    primaryGoal = FitnessGoal.LOSE_WEIGHT, gender = gender, trainingFrequency = days,
                    homeEquipment = emptyList(), gymEquipment = emptyList(), onboardingCompleted = true,
                    isCalisthenicsEnabled = false,
                )
            )
        }
    }

    fun close() {
        await { authRepository.clearSession() }
        db.close()
    }
}

/** Every route [navigator] sends from now on (an area host's own navigator). */
fun routesOf(navigator: Navigator): List<Route> {
    val routes = CopyOnWriteArrayList<Route>()
    // Unconfined starts collecting at once on the calling thread, so every route sent after this
    // returns lands in the list.
    CoroutineScope(Dispatchers.Unconfined).launch { navigator.eventFlow.collect { routes += it } }
    return routes
}
