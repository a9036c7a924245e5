package workout.equipment

import app.data.repository.ScheduleStore
import app.workout.Environment
import app.workout.WorkoutTypeEquipment
import app.workout.ExerciseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.profile.ProfileRepository
import workout.EquipmentFilter

/**
 * Provides equipment flows filtered by workout type.
 */
class EquipmentFlowProvider(
    private val equipmentRepository: ScheduleStore,
    private val profileRepository: ProfileRepository
) {
    /**
     * Load the profile's equipment for the given environment.
     * Returns null when there is no profile.
     */
    private suspend fun loadEquipmentSummary(environment: Environment): List<ExerciseType>? {
        // Takes a single snapshot of the profile, so later profile changes are not picked up here.
        val profile = profileRepository.observeProfile().first()
        return if (profile != null) {
            EquipmentFilter.parseEquipment(
                if (environment == Environment.HOME) profile.homeEquipment else profile.gymEquipment
            )
        } else {
            null
        }
    }

    /**
     * Get a flow of the stored equipment for the given environment, falling back
     * to the profile's equipment, filtered by workout type.
     */
    fun observeEquipment(
        environment: Environment,
        workoutTypeEquipment: WorkoutTypeEquipment
    ): Flow<List<ExerciseType>> {
        // Each emission falls back from the stored list to the profile's list, then to an empty
        // list, so the filter never receives null.
        return (equipmentRepository.observeSchedule(environment) as Flow<List<ExerciseType>?>).map { base ->
            base ?: loadEquipmentSummary(environment) ?: emptyList()
        }.map { baseEquipment ->
            with(EquipmentFilter) { baseEquipment.filterByEquipment(workoutTypeEquipment) }
        }
    }
}
