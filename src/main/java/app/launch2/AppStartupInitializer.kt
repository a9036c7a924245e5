package app.launch2

import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.data.repository.ActivityRepository
import app.data.repository.QuadeVioRepository
import app.data.repository.ExportStore
import app.data.repository.MeasurementStore
import app.data.repository.SettingsStore
import app.data.repository.WorkoutStore
import auth.AuthRepository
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
     * Returns at once; the loads run later in a coroutine launched in the app scope.
     */
    fun start() {
        // Steps run one after another; the first exception skips the remaining steps and goes to
        // the shared handler.
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Auth and profile refresh before the data loads, keeping this order.
            authRepository.refresh()
            profileRepository.refresh()
            workoutRepository.loadWorkouts()
            workoutPlanRepository.saveSettings()
            workoutResultRepository.loadMeasurements()
            exerciseChangesRepository.loadAllActivities()
            workoutSyncResultRepository.loadExports()
            quadeVioRepository.refresh()
        }
    }
}
