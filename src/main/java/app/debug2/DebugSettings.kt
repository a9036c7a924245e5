package app.debug2

import debug.DebugRepository
import kotlinx.coroutines.flow.Flow

class DebugSettings(private val debugRepository: DebugRepository) {
    /**
     * Each read asks the repository for its flow again.
     */
    val flow: Flow<*>
      get() = debugRepository.flow()
}
