/*
 * Runs a fixed chain of repository calls from start in one coroutine launched on the app scope, so
 * the caller is not held up. The calls run one after another in their written order on that same
 * coroutine.
 */
package app.launch2

import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.data.repository.ActivityRepository
import app.quadevio.QuadeVioRepository
import app.data.repository.ExportStore
import app.data.repository.MeasurementStore
import app.data.repository.SettingsStore
import app.data.repository.WorkoutStore
import app.auth.AuthRepository
import app.profile.ProfileRepository
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class AppStartupInitializer(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val workoutRepository: WorkoutStore,
    private val workoutResultRepository: MeasurementStore,
    private val workoutPlanRepository: SettingsStore,
    private val workoutSyncResultRepository: ExportStore,
    private val exerciseChangesRepository: ActivityRepository,
    private val quadeVioRepository: QuadeVioRepository,
    private val appCoroutineScope: ScopeProvider,
) {
    /**
     * Returns at once; the clearing runs later in a coroutine launched in the app scope.
     */
    fun start() {
        // Adding EmptyCoroutineContext leaves the context as the exception handler alone; an
        // exception from any call ends the coroutine and skips every call after it.
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The session and the profile are cleared before the stored data, keeping this order.
            authRepository.clearSession()
            profileRepository.clearProfile()
            workoutRepository.loadWorkouts()
            workoutPlanRepository.saveSettings()
            workoutResultRepository.loadMeasurements()
            exerciseChangesRepository.loadActivities()
            workoutSyncResultRepository.loadExports()
            // Analysis results are cleared last, after all the stored data calls have finished.
            quadeVioRepository.clearAnalysisResults()
        }
    }
}
