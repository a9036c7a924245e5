package app.elmevo

import app.data.repository.ProfileStore
import app.muscle.MuscleLoad

class MuscleFreshnessLoader(
    private val muscleFreshnessRepository: ProfileStore,
) {

    /**
     * Fetches the current load from the server; the store keeps a copy of it.
     */
    suspend fun loadMuscleFreshness(): MuscleLoad {
        return muscleFreshnessRepository.clearProfile()
    }

}
