/*
 * Each read of flow asks the data source for its Boolean flow.
 */
package app.debug2

import debug.DebugDataSource
import kotlinx.coroutines.flow.Flow

class DebugSettings(private val debugRepository: DebugDataSource) {
    val flow: Flow<Boolean>
      get() = debugRepository.getDebugData()
}
