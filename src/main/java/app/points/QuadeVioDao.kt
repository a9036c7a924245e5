package app.points

import app.quameno.QuadeVioAnalysisResultDbo
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for body_scan_analysis_result; QuadeVioDaoImpl is its generated implementation. The
 * latest result is the one with the highest id.
 */
interface QuadeVioDao {

    suspend fun insertAll(items: List<QuadeVioAnalysisResultDbo>)

    suspend fun upsert(result: QuadeVioAnalysisResultDbo)

    suspend fun deleteAll()

    fun observeLatest(): Flow<QuadeVioAnalysisResultDbo?>

    suspend fun getLatest(): QuadeVioAnalysisResultDbo?
}
