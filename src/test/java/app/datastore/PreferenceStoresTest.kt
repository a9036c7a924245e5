/*
 * Writes values through four stores, each obtained by name with bound, and reads them back: the
 * auth repository with the header provider that reads from it, the extra profile params
 * repository, the workout progress store and the plan day adapter. Every store call runs inside
 * await, and each check follows the awaited writes before it. Each test compares what it reads
 * with what it wrote, so any field a store drops or changes makes an assertion fail.
 */
package app.datastore

import app.auth2.AdditionalProfileParamsRepository
import app.profile.AuthRepositoryImpl
import app.workout.SetDuration
import app.workout.WorkoutConfig
import app.workout.WorkoutPause
import app.workout.WorkoutStatus
import app.workout.data.WorkoutStore
import auth.AuthHeaderProvider
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.StubServers
import testing.bound
import org.junit.ClassRule
import coach.zing.fitness.ZingApplication
import app.home.plan.WorkoutType

/**
 * Values written through the app's preference stores, as the app's component gives them, and read
 * back through them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZingApplication::class)
class PreferenceStoresTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    @Test
    fun authSessionValuesAreReadBackUnderTheirOwnNamesAndSignTheHeaders() {
        val repository = bound<AuthRepositoryImpl>("authRepository")
        val headers = bound<AuthHeaderProvider>("headerProvider")
        // clearSession runs first in the same await, so values left by another test cannot satisfy
        // the reads below.
        await {
            repository.clearSession()
            repository.saveAccessToken("access-1")
            repository.saveRefreshToken("refresh-1")
            repository.saveUserId("user-1")
            repository.saveEmail("ana@example.com")
        }

        assertEquals("access-1", await { repository.getAccessToken() })
        // The getters are pinned by what each returns: getCurrentUser yields the stored access
        // token, the first value of getAuthStateFlow the user id, and getUserFlow the email.
        assertEquals("access-1", await { repository.getCurrentUser() })
        assertEquals("refresh-1", await { repository.getRefreshToken() })
        assertEquals("user-1", await { repository.getAuthStateFlow().first() })
        assertEquals("ana@example.com", await { repository.getUserFlow() })

        // An anonymous session sends the backend token; a signed-in one sends it as a bearer.
        val anonymous = await { headers.authHeaders() }
        // Two headers come from the session: Authorization carries the access token under the
        // Token scheme, and X-Zing-UUID carries the saved user id.
        assertEquals("Token access-1", anonymous["Authorization"])
        assertEquals("user-1", anonymous["X-Zing-UUID"])
        // Setting remember-me alone switches the scheme to Bearer, and the token value stays the
        // same.
        await { repository.setRememberMe(true) }
        assertEquals("Bearer access-1", await { headers.authHeaders() }["Authorization"])

        // After clearSession the access token reads back as null.
        await { repository.clearSession() }
        assertNull(await { repository.getAccessToken() })
    }

    @Test
    fun extraProfileParamsRoundTripAndClearToEmpty() {
        val repository = bound<AdditionalProfileParamsRepository>("additionalProfileParamsRepository")
        // The loaded map must equal the saved one value by value, so the number keeps its Double
        // type through the store.
        await { repository.saveAdditionalParams(mapOf("cohort" to "b", "days" to 3.0)) }
        assertEquals(mapOf("cohort" to "b", "days" to 3.0), await { repository.loadAdditionalParams() })

        // Saving an empty map empties the store: the load then gives an empty map rather than null
        // or the earlier entries.
        await { repository.saveAdditionalParams(emptyMap()) }
        assertEquals(emptyMap<String, Any?>(), await { repository.loadAdditionalParams() })
    }

    @Test
    fun workoutProgressIsKeptAcrossSaveAndRead() {
        val store = bound<WorkoutStore>("workoutProgressStore")
        // Every field gets a distinct value, including non-empty pause and set duration lists, so
        // the equality after saving fails if any field is lost or altered on the way.
        val workout = WorkoutConfig(
            workoutId = "w-1", startTime = 1_000L, endTime = 0L, status = WorkoutStatus.STARTED,
            isCustom = true, currentWorkoutStateId = "main", currentSetId = "set-2",
            currentSetState = WorkoutConfig.SetState.IN_PROGRESS, currentExercisePrimaryId = "ex-3",
            currentExerciseRound = 2, clientWorkoutId = "client-1", disabledSets = setOf("set-9"),
            manuallySkippedSets = emptySet(), pauses = listOf(WorkoutPause(1_500L, 1_800L)),
            setDurations = listOf(SetDuration("set-1", 1_000L, 1_400L)),
        )
        await { store.saveWorkout(workout) }
        assertEquals(workout, await { store.getWorkout() })

        // The three setters each change one field of the saved workout, and the read below checks
        // them without the config being saved again.
        await {
            store.setStatus(WorkoutStatus.COMPLETED)
            store.setEndTime(5_000L)
            store.addManuallySkippedSet("set-3")
        }
        val read = await { store.getWorkout() }
        assertEquals(WorkoutStatus.COMPLETED, read?.status)
        assertEquals(5_000L, read?.endTime)
        assertEquals(setOf("set-3"), read?.manuallySkippedSets)

        // Saving null removes the workout, after which getWorkout gives null.
        await { store.saveWorkout(null) }
        assertNull(await { store.getWorkout() })
    }

    @Test
    fun thePlanDayTypeIsKeptThroughTheAdapter() {
        val adapter = bound<DataStoreAdapter>("dataStoreAdapter")
        // reset returns the value last passed to update, and writing the other type next shows
        // that the value is replaced rather than kept from the first write.
        await { adapter.update(WorkoutType.REST_DAY) }
        assertEquals(WorkoutType.REST_DAY, await { adapter.reset() })
        await { adapter.update(WorkoutType.WORKOUT) }
        assertEquals(WorkoutType.WORKOUT, await { adapter.reset() })
    }
}
