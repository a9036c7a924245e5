/*
 * Takes one snapshot of the stored profile, reports the selected equipment to analytics when
 * either equipment field is set, and reloads the workout plan when the profile counts as complete.
 * start launches this work once on the shared app scope with the common exception handler and
 * returns the Job, so callers can cancel it or wait for it.
 */
package app.settings3

import app.account.ProfileCompletionChecker
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import equipment.EquipmentTracker
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.profile.ProfileRepository
import workoutplan.loader.WorkoutPlanLoader

class ProfileSync(
    private val workoutGenerator: WorkoutPlanLoader,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val profileRepository: ProfileRepository,
    private val equipmentAnalytics: EquipmentTracker,
    private val appCoroutineScope: ScopeProvider,
) {

    fun start(): Job {
        return appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // firstOrNull takes only the first emission; if that yields null, the coroutine ends
            // before any check, tracking or loading.
            val updateProfile = profileRepository.observeProfiles().firstOrNull() ?: return@launch
            val hasEquipmentChanged = updateProfile.homeEquipment != null || updateProfile.gymEquipment != null
            val isProfileComplete = updateProfileUseCase.isProfileComplete()
            // This second read also gates everything below: if it yields null, neither tracking
            // nor loading happens, even when the checks above passed.
            val profile = profileRepository.observeProfile().firstOrNull() ?: return@launch

            if (hasEquipmentChanged) {
                // Tracked values come from observeProfile, not from the profile checked above.
                equipmentAnalytics.trackEquipmentSelected(profile.gymEquipment, profile.homeEquipment)
            }
            if (isProfileComplete) {
                workoutGenerator.load(true)
            }
        }
    }
}
