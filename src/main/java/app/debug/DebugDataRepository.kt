/*
 * Exposes the premium flow from the injected PremiumRepository as this DebugDataSource's debug
 * data stream.
 */
package app.debug

import debug.DebugDataSource
import kotlinx.coroutines.flow.Flow
import premium.PremiumRepository

class DebugDataRepository(
    private val debugDataStore: PremiumRepository,
) : DebugDataSource {

    override fun getDebugData(): Flow<Boolean> = debugDataStore.premiumFlow()
}
