/*
 * Saves a muscle load by passing it straight to the profile store, unchanged.
 */
package app.elmevo

import app.data.repository.ProfileStore
import app.muscle.MuscleLoad

class UpdateMuscleFreshness(
    private val muscleFreshnessRepository: ProfileStore,
) {

    suspend fun saveMuscleFreshness(loadData: MuscleLoad) {
        muscleFreshnessRepository.saveProfile(loadData)
    }

}
