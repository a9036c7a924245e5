/*
 * Decides from billing purchase state whether a waiting screen continues to a workout. On creation
 * it waits for the first purchase state other than UNKNOWN and passes the saved workout id and
 * environment to onPurchased. checkPurchaseState repeats that wait but reports only NOT_PURCHASED.
 * Both coroutines run in viewModelScope, so they end when the view model is cleared.
 */
package coach.zing.fitness.feature.workout.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.BillingService
import app.billing3.PurchaseState
import callbacks.ExerciseRecommendation
import app.coroutines.CoroutineHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import workoutsource.WorkoutSource

class WorkoutWaitingViewModel(
    private val workoutWaitingCallbacks: ExerciseRecommendation,
    private val billingManager: BillingService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing saved-state entry throws IllegalArgumentException at construction, so navigation
     * must supply both keys.
     */
    private val workoutId: String = requireNotNull(savedStateHandle.get<String>("workout_id"))
    private val environment: WorkoutSource.Environment = requireNotNull(savedStateHandle.get<WorkoutSource.Environment>("environment"))

    init {
        // Waits for the first known purchase state and continues to the workout once it is purchased.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // first suspends until a known value arrives and then stops collecting, so later state
            // changes are not observed here.
            val state = billingManager.purchaseState.first { it != PurchaseState.UNKNOWN }
            if (state == PurchaseState.PURCHASED) {
                workoutWaitingCallbacks.onPurchased(workoutId, environment)
            }
        }
    }

    fun checkPurchaseState() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val state = billingManager.purchaseState.first { it != PurchaseState.UNKNOWN }
            // A PURCHASED result does nothing in this method.
            if (state == PurchaseState.NOT_PURCHASED) {
                workoutWaitingCallbacks.onNotPurchased()
            }
        }
    }
}
