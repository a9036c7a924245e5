package app.quadevio

import kotlinx.coroutines.flow.Flow

/** The latest body scan result kept on the device, on every change; null while there is none. */
class ObserveQuadeVioResult(
    private val repository: QuadeVioRepository,
) {
    fun observe(): Flow<QuadeVioAnalysisResult?> = repository.observeAnalysisResults()
}
