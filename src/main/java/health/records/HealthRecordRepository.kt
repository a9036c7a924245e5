package health.records

import android.content.Context
import app.healthdata.AggregatedHealthData
import app.healthdata.ItemId
import java.time.LocalDateTime
import java.time.Period

class HealthRecordRepository(
    context: Context,
) {
    /**
     * The client is built on first use, not at construction, and only once.
     */
    private val clientLazy = lazy { b2.a_2.c(context) }

    private val client: b2.a_2
        get() = clientLazy.value

    suspend fun readAllPages(
        pageToken: String,
    ): List<ItemId> {
        val recordsForDeletion = mutableListOf<ItemId>()

        var response = client.i(pageToken)
        var hasMore = response.c()

        // Each page is collected before hasMore is checked, so the final page is kept.
        while (true) {
            // Records of any other type match no branch and are not collected.
            response.a().forEach { record ->
                when (record) {
                    is d2.c_2 -> ItemId.ExerciseId(recordId = record.a().f().e()).let(recordsForDeletion::add)
                    is d2.b_2 -> ItemId.CollapsedSetId(id = record.a()).let(recordsForDeletion::add)
                }
            }

            if (!hasMore) break
            // Each later request uses the token carried by the previous response.
            response = client.i(response.b())
            hasMore = response.c()
        }

        return recordsForDeletion
    }

    suspend fun readDefaultRecords() =
        client.c(
            t2.c_2(
                setOf(r2.u_2::class),
            ),
        )

    /**
     * The cast is unchecked, so element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun readRecordSummary(
        recordingType: r2.u_2,
        metrics: Set<*> = allMetrics,
    ): AggregatedHealthData {
        // One time range and origin filter shared by all three reads
        val timeRange = v2.a_2.a(recordingType.b(), recordingType.e())
        val dataOrigins = setOf(recordingType.f().c())
        val aggregateResult =
            client.e(
                t2.b_2(
                    metrics as Set<Nothing>,
                    timeRange,
                    dataOrigins,
                ),
            )
        val speedResult =
            client.h(
                t2.d_2(
                    r2.T_2::class,
                    timeRange,
                    dataOrigins,
                ),
            )
        val heartRateResult =
            client.h(
                t2.d_2(
                    r2.w_2::class,
                    timeRange,
                    dataOrigins,
                ),
            )

        return AggregatedHealthData(
            aggregateResult,
            speedResult.a(),
            heartRateResult.a(),
        )
    }

    suspend fun readRecordsBetween(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): List<r2.u_2> {
        val result =
            client.h(
                t2.d_2(
                    r2.u_2::class,
                    v2.a_2.b(startTime, endTime),
                ),
            )
        return result.a()
    }

    /**
     * Period.ofDays(1) asks for the range in one-day slices.
     */
    suspend fun readDailyAggregates(
        start: LocalDateTime,
        end: LocalDateTime,
    ) = client.f(
        t2.a_2(
            setOf(r2.V_2.h),
            v2.a_2.b(start, end),
            Period.ofDays(1),
        ),
    )

    /**
     * Unchecked cast: the list is passed on without checking its element types.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteRecords(
        recordIds: List<*>,
    ) {
        client.d(recordIds as List<Nothing>)
    }
}
