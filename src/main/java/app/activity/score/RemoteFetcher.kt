package app.activity.score

import app.activity.repository.DailyActivityScoreRepository

class RemoteFetcher(private val repository: DailyActivityScoreRepository) {
	/**
	 * Passes straight through; the result is the latest stored score, null while none is stored.
	 */
	suspend fun fetch() = repository.getLatestStreak()
}
