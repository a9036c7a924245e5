package debug

import kotlinx.coroutines.flow.Flow

/**
 * The developer settings: whether the debug premium override is on.
 */
interface DebugDataSource {
    fun getDebugData(): Flow<Boolean>
}
