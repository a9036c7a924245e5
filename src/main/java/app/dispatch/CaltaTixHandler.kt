/*
 * Implements CaltaTixNavigation by turning each callback into a Navigator call, and tags every
 * exercise detail, add and replace route with Destination.WORKOUT_PREVIEW. Selecting a workout is
 * the only path with logic. On the app-wide scope from ScopeProvider, it reads the purchase state
 * and HasWorkoutsUseCase. It then opens the paywall, or records CREATED progress and opens workout
 * setup, or records STARTED progress, calls ClearWorkoutProgress.execute() and opens the gym or
 * home workout route.
 */
package app.dispatch

import app.analytics.model.Destination
import app.billing3.BillingService
import app.billing3.PurchaseState
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.navigation.Navigator
import app.navigation.Route
import app.sync.HasWorkoutsUseCase
import app.workout.WorkoutStatus
import app.workout.gym.HomeWorkoutRoute
import app.workout.gym2.GymWorkoutRoute
import app.workout3.ClearWorkoutProgress
import app.workout3.WorkoutProgressCreator
import coach.zing.fitness.feature.paywall.PaywallDestination
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.MelreNiaHostRoute
import exercisedetails.ExerciseDetailsRoute
import kotlinx.coroutines.launch
import caltatix.CaltaTixNavigation
import workoutsource.WorkoutSourceRoute as WorkoutSetupRoute
import workoutsource.WorkoutSource
import kotlin.coroutines.EmptyCoroutineContext

class CaltaTixHandler(
    private val navigator: Navigator,
    private val freeWorkoutExceededUseCase: HasWorkoutsUseCase,
    private val updateWorkoutConfigUseCase: WorkoutProgressCreator,
    private val incWorkoutsNumberUseCase: ClearWorkoutProgress,
    private val appCoroutineScope: ScopeProvider,
    private val billingManager: BillingService,
) : CaltaTixNavigation {

    override fun onBack() {
        navigator.back()
    }

    override fun onExerciseSelected(
        exerciseIndex: Int,
        workoutId: String,
        setId: String,
    ) {
        navigator.navigate(
            ExerciseDetailsRoute(
                exerciseIndex,
                workoutId,
                setId,
                Destination.WORKOUT_PREVIEW,
            ),
        )
    }

    override fun onAddExercise(workoutId: String) {
        navigator.navigate(
            MelreNiaHostRoute(
                mode =
                    ExerciseMode.AddMode(
                        workoutId = workoutId,
                        destination = Destination.WORKOUT_PREVIEW,
                    ),
            ),
        )
    }

    override fun onMelreNia(
        exerciseIndex: Int,
        exerciseId: String,
        setId: String,
        workoutId: String,
    ) {
        // The call passes workoutId before setId, the reverse of this method's parameter order;
        // the arguments are positional, so this order must match ReplaceMode's constructor or the
        // two strings are silently swapped.
        navigator.navigate(
            MelreNiaHostRoute(
                mode =
                    ExerciseMode.ReplaceMode(
                        exerciseIndex,
                        exerciseId,
                        workoutId,
                        setId,
                        Destination.WORKOUT_PREVIEW,
                    ),
            ),
        )
    }

    override fun onWorkoutSelected(
        workoutId: String,
        source: WorkoutSource.WorkoutSourceType,
        disabledSets: Set<String>,
        environment: WorkoutSource.Environment,
    ) {
        // The route is chosen before the coroutine starts; the when has no else, so a new
        // Environment value will not compile until it is mapped here.
        val destination =
            when (environment) {
                WorkoutSource.Environment.GYM -> GymWorkoutRoute(workoutId)
                WorkoutSource.Environment.HOME -> HomeWorkoutRoute(workoutId)
            }
        appCoroutineScope.launch(context = exceptionHandler + EmptyCoroutineContext) {
            // One snapshot of purchaseState.value is read, and a later change is not seen by this
            // coroutine.
            val billingState = billingManager.purchaseState.value
            // Stays true unless a branch navigates by itself: UNKNOWN with hasWorkouts true opens
            // setup, NOT_PURCHASED with true opens the paywall, and every other case, including
            // PURCHASED or hasWorkouts false, starts the workout.
            var needUpdateStatus = true

            val hasWorkouts = freeWorkoutExceededUseCase.hasWorkouts()
            when (billingState) {
                PurchaseState.UNKNOWN -> {
                    if (hasWorkouts) {
                        // save the workout as created and open its setup screen
                        updateWorkoutConfigAndNavigate(workoutId, source, disabledSets, environment)
                        // Cleared so the start path below does not also write STARTED progress and
                        // open a second route.
                        needUpdateStatus = false
                    }
                }

                // The empty branch leaves needUpdateStatus true, so a purchased user goes straight
                // to the started workout.
                PurchaseState.PURCHASED -> {
                }

                PurchaseState.NOT_PURCHASED -> {
                    if (hasWorkouts) {
                        // show paywall instead of starting the workout
                        needUpdateStatus = false
                        showPaywall()
                    }
                }
            }

            if (needUpdateStatus) {
                updateWorkoutStatusAndNavigate(
                    workoutId = workoutId,
                    workoutType = source,
                    disabledExerciseIds = disabledSets,
                    destination = destination,
                )
            }
        }
    }

    /**
     * Each step waits for the one before, so if createProgress throws, execute() and navigation
     * are skipped; isCustom is true only for WorkoutSourceType.CUSTOM.
     */
    private suspend fun updateWorkoutStatusAndNavigate(
        workoutId: String,
        workoutType: WorkoutSource.WorkoutSourceType,
        disabledExerciseIds: Set<String>,
        destination: Route,
    ) {
        updateWorkoutConfigUseCase.createProgress(
            workoutId = workoutId,
            isCustom = workoutType == WorkoutSource.WorkoutSourceType.CUSTOM,
            status = WorkoutStatus.STARTED,
            disabledSets = disabledExerciseIds,
        )

        incWorkoutsNumberUseCase.execute()

        navigator.navigate(destination)
    }

    /**
     * Writes the same progress as updateWorkoutStatusAndNavigate but with CREATED status and no
     * execute() call, and passes the environment to the setup route as from.
     */
    private suspend fun updateWorkoutConfigAndNavigate(
        workoutId: String,
        workoutType: WorkoutSource.WorkoutSourceType,
        disabledExerciseIds: Set<String>,
        from: WorkoutSource.Environment,
    ) {
        updateWorkoutConfigUseCase.createProgress(
            workoutId = workoutId,
            isCustom = workoutType == WorkoutSource.WorkoutSourceType.CUSTOM,
            status = WorkoutStatus.CREATED,
            disabledSets = disabledExerciseIds,
        )

        navigator.navigate(WorkoutSetupRoute(workoutId = workoutId, from = from))
    }

    private fun showPaywall() {
        navigator.navigate(PaywallDestination(PaywallDestination.PaywallSource.WORKOUT_PREVIEW))
    }
}
