package app.elmevo

import app.data.repository.ProfileStore
import app.muscle.MuscleLoad

class MuscleFreshnessLoader(
    private val muscleFreshnessRepository: ProfileStore,
) {

    /**
     * The result is null when the store gives no load, and callers must handle that.
     */
    suspend fun loadMuscleFreshness(): MuscleLoad? {
        return muscleFreshnessRepository.clearProfile()
    }

}
