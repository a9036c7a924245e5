/*
 * Runs at most one workout plan fetch at a time in an app-wide coroutine scope and reports
 * progress as GenerationStatus values on a shared flow that replays the latest one. A run emits
 * LOADING, fetches, then emits COMPLETED. A thrown exception goes to the handler, which emits
 * FAILED, records it to Crashlytics and dispatches an analytics event. Both paths clear job so a
 * later load can start.
 */
package workoutplan.loader

import analytics.core.EventDispatcher
import app.analytics.events.WorkoutLoadFailedErrorEvent
import app.coroutines.ScopeProvider
import app.workout3.WorkoutPlanFetchUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WorkoutPlanLoader(
    private val fetchWorkoutPlanUseCase: WorkoutPlanFetchUseCase,
    private val analytics: EventDispatcher,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appCoroutineScope: ScopeProvider,
) {
    private var job: Job? = null

    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            handleFailure(throwable)
            throwable.printStackTrace()
            job = null
        }

    private fun handleFailure(throwable: Throwable) {
        mutableState.tryEmit(GenerationStatus.FAILED)
        firebaseCrashlytics.recordException(throwable)
        // Only the first 90 characters of the stack trace text are sent.
        analytics.dispatch(WorkoutLoadFailedErrorEvent(throwable.stackTraceToString().take(90)))
    }

    private val mutableState: MutableSharedFlow<GenerationStatus> = MutableSharedFlow(replay = 1)
    val state: Flow<GenerationStatus> = mutableState

    fun load(refresh: Boolean = false) {
        // Calls made while a fetch is running are dropped, along with their refresh argument.
        if (job != null) return
        job =
            appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
                mutableState.emit(GenerationStatus.LOADING)
                fetchWorkoutPlanUseCase.fetchWorkoutPlan(refresh)
                mutableState.emit(GenerationStatus.COMPLETED)
                job = null
            }
    }
}
