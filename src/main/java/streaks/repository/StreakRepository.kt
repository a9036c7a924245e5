package streaks.repository

import activity.mapping.ActivityScoreMapper
import app.activity.DailyActivityScore
import app.measurement.DateUtils
import app.sample.MotionSample
import coach.zing.fitness.streaks.data.api.StreakApi
import coach.zing.fitness.streaks.data.models.DailyActivityScoreDto
import data.activityscore.DailyActivityScoreDao
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.activity.repository.DailyActivityScoreRepository

class StreakRepository(
    private val dao: DailyActivityScoreDao,
    private val api: StreakApi,
    private val mapper: ActivityScoreMapper,
) : DailyActivityScoreRepository {
    /**
     * The DAO flow is wrapped here, not collected; mapping runs per emission once something
     * collects it.
     */
    override fun observeStreaks(): Flow<DailyActivityScore?> {
        val entityFlow: Flow<MotionSample?> = dao.observeLatest()
        val modelFlow = MappedStreakFlow(entityFlow, mapper)
        return modelFlow
    }

override suspend fun getLatestStreak(): DailyActivityScore? {
        return dao.getLatest()?.let {
            mapper.entityToModel(it)
        }
    }

    override suspend fun saveStreaks(items: List<DailyActivityScore>) {
        // Every item is mapped before the single insertAll call, so a mapping failure inserts
        // nothing.
        val entities = items.map { mapper.modelToEntity(it) }
        dao.insertAll(entities)
    }

    /**
     * Fetch the [DailyActivityScore] data class instances from the local data source.
     *
     * @param startDate: The starting date of the requested range.
     *
     * @param endDate: The ending date of the requested range.
     *
     * @return a list containing the [DailyActivityScore] data class instances.
     * */
    override suspend fun getStreaksBetween(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<DailyActivityScore> {
        // Both bounds are midnight, so the end bound is the start of endDate, not its end.
        val startMillis = DateUtils.toEpochMillis(startDate.atStartOfDay())
        val endMillis = DateUtils.toEpochMillis(endDate.atStartOfDay())
        return dao.getInRange(startMillis, endMillis).reversed()
            .map { mapper.entityToModel(it) }
    }

    /**
     * Uploads a list of [DailyActivityScore] data classes to the remote cloud.
     *
     * @param items: A list of [DailyActivityScore] objects to upload.
     * */
    override suspend fun uploadStreaks(items: List<DailyActivityScore>) {
        // Only date, score, streak and metMinutes are sent, and the date goes as its toString
        // form.
        val dtoList = items.map { score ->
            DailyActivityScoreDto(
                date = score.date.toString(),
                score = score.score,
                streak = score.streak,
                metMinutes = score.metMinutes
            )
        }
        api.sendStreaks(dtoList)
    }

    /**
     * Clear all the received [DailyActivityScore] data classes from the local data source.
     */
    override suspend fun clearStreaks() {
        dao.deleteAll()
    }

    /**
     * Save the received [DailyActivityScore] data class to the local data source.
     *
     * @param activityScore: A received [DailyActivityScore] data class.
     */
    override suspend fun saveStreak(activityScore: DailyActivityScore) {
        val entity = mapper.modelToEntity(activityScore)
        dao.insert(entity)
    }

    /**
     * Fetch all the received [DailyActivityScore] data classes from the local data source.
     *
     * @return a list containing the received [DailyActivityScore] data class instances.
     */
    override suspend fun getAllStreaks(): List<DailyActivityScore> {
        return dao.getAll().reversed()
            .map { mapper.entityToModel(it) }
    }

    override suspend fun syncStreaks() {
        // A null cursor requests the first page.
        var nextCursor: String? = null
        do {
            val page = api.fetchActivityStreaks(nextCursor)
            // A page with null results stores nothing, but its next cursor is still followed.
            val entities = page?.results?.let { results ->
                results.map { dto ->
                    mapper.dtoToEntity(dto)
                }
            }
            entities?.let {
                // Each page is written as it arrives, so if a later fetch throws, the pages
                // already inserted stay stored.
                dao.insertAll(it)
            }
            // The loop ends only when the server returns a null next cursor.
            nextCursor = page?.next
        } while (nextCursor != null)
    }
    private class MappedStreakFlow(
        private val source: Flow<MotionSample?>,
        private val mapper: ActivityScoreMapper
    ) : Flow<DailyActivityScore?> {
        override suspend fun collect(collector: FlowCollector<DailyActivityScore?>) {
            source.collect(object : FlowCollector<MotionSample?> {
                // A null entity is forwarded as null rather than skipped, so collectors also see
                // the absence of a score.
                override suspend fun emit(value: MotionSample?) {
                    val mapped = value?.let {
                        mapper.entityToModel(it)
                    }
                    collector.emit(mapped)
                }
            })
        }
    }
}
