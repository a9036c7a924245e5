/*
 * Reports whether the repository holds any activity by checking its latest one for null.
 */
package app.activity.score

import app.healthconnect.domain.ActivityRepository

class ActivityExistenceChecker(private val repository: ActivityRepository) {
	suspend fun hasActivities(): Boolean {
		return repository.getLatestActivity() != null
	}
}
