package app.activity.score

import app.dailyscore.DailyActivityScoreRepository

class RemoteFetcher(private val repository: DailyActivityScoreRepository) {
	/**
	 * Passes straight through; the result type is whatever fetchScores returns.
	 */
	suspend fun fetch() = repository.fetchScores()
}
