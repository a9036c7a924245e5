package account

import app.data.repository.SessionDao

/**
 * Provides capability to check whether a user has their account disabled
 */
class DisabledChecker(private val repository: SessionDao) {
	suspend fun isDisabled(): Boolean {
		// Disabled is reported exactly when clearSessions returns false.
		val hasSession = repository.clearSessions()
		return !hasSession
	}
}
