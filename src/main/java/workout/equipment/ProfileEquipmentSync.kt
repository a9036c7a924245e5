package workout.equipment

import app.data.repository.ScheduleStore
import app.workout.Environment
import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository
import workout.EquipmentFilter

/**
 * Syncs equipment data from user profile to local storage.
 */
class ProfileEquipmentSync(
    private val profileRepository: ProfileRepository,
    private val equipmentRepository: ScheduleStore
) {
    /**
     * Sync equipment from profile to local storage.
     * Does nothing when there is no profile.
     */
    suspend fun syncProfileEquipment() {
        // Only the first emitted profile is read. With no profile this returns before any write,
        // so both stored lists stay as they were.
        val profile = profileRepository.observeProfile().first() ?: return

        // Sync gym equipment
        equipmentRepository.replaceSchedule(
            Environment.GYM,
            EquipmentFilter.parseEquipment(profile.gymEquipment)
        )

        // Sync home equipment
        equipmentRepository.replaceSchedule(
            Environment.HOME,
            EquipmentFilter.parseEquipment(profile.homeEquipment)
        )
    }
}
