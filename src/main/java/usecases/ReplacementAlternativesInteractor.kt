package usecases

import app.quadevio.QuadeVioRepository
import kotlinx.coroutines.delay
import retrofit2.HttpException

/**
 * Fetches the analysis of the photos just uploaded and keeps it locally. The backend answers 404
 * until the analysis is done, so the fetch is repeated every [POLL_INTERVAL_MS] up to
 * [MAX_ATTEMPTS] times; any other failure, or a 404 on the last attempt, is thrown.
 */
class ReplacementAlternativesInteractor(private val repository: QuadeVioRepository) {

    suspend fun fetch() {
        var attempt = 1
        while (true) {
            try {
                repository.fetchAndStoreAnalysisResult()
                return
            } catch (e: HttpException) {
                if (e.code() != HTTP_NOT_FOUND || attempt >= MAX_ATTEMPTS) throw e
            }
            attempt++
            delay(POLL_INTERVAL_MS)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 2_000L
        const val MAX_ATTEMPTS = 30
        private const val HTTP_NOT_FOUND = 404
    }
}
