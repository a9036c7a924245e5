package app.health

/**
 * Room DAO for the health_activity table; HealthActivityDaoImpl is its generated implementation.
 * Lists come back newest first by finish time.
 */
interface HealthActivityDao {

    suspend fun getAll(): List<HealthActivityDbo>

    suspend fun upsertAll(healthActivities: List<HealthActivityDbo>)

    suspend fun getLatest(): HealthActivityDbo?

    suspend fun deleteByIds(ids: List<String>)

    suspend fun getBetween(startTimestamp: Long, finishTimestamp: Long): List<HealthActivityDbo>
}
