/*
 * Reads exercise sessions and related health data through one Health Connect client, which is
 * created lazily on first use and shared by every method. Change tracking has a set order:
 * readDefaultRecords obtains a changes token for exercise sessions, and readAllPages later takes
 * such a token and walks every change page. The other reads filter by time range, and for
 * summaries also by data origin, and return library records or aggregates.
 */
package health.records

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.healthdata.AggregatedHealthData
import app.healthdata.ItemId
import java.time.LocalDateTime
import java.time.Period

class HealthRecordRepository(
    context: Context,
) {
    /**
     * Deferring getOrCreate means building the repository never touches Health Connect, and any
     * failure from it appears at the first call that reads client.
     */
    private val clientLazy = lazy { HealthConnectClient.getOrCreate(context) }

    private val client: HealthConnectClient
        get() = clientLazy.value

    suspend fun readAllPages(
        pageToken: String,
    ): List<ItemId> {
        val recordsForDeletion = mutableListOf<ItemId>()

        // The first page is fetched before the loop, so its changes are processed even when
        // hasMore is false and the loop runs once.
        var response = client.getChanges(pageToken)
        var hasMore = response.hasMore

        // Upserts are added as ExerciseId and deletions as CollapsedSetId, in page order. For
        // example, two pages holding 3 and 2 changes give a list of 5 ids.
        while (true) {
            response.changes.forEach { record ->
                when (record) {
                    is UpsertionChange -> ItemId.ExerciseId(id = record.record.metadata.id).let(recordsForDeletion::add)
                    is DeletionChange -> ItemId.CollapsedSetId(id = record.recordId).let(recordsForDeletion::add)
                }
            }

            if (!hasMore) break
            // Each next page is requested with the previous page's nextChangesToken, never with
            // the original pageToken.
            response = client.getChanges(response.nextChangesToken)
            hasMore = response.hasMore
        }

        return recordsForDeletion
    }

    /**
     * Only ExerciseSessionRecord changes are tracked by this token, so readAllPages sees no other
     * record types.
     */
    suspend fun readDefaultRecords() =
        client.getChangesToken(
            ChangesTokenRequest(
                setOf(ExerciseSessionRecord::class),
            ),
        )

    @Suppress("UNCHECKED_CAST")
    suspend fun readRecordSummary(
        recordingType: ExerciseSessionRecord,
        metrics: Set<*> = allMetrics,
    ): AggregatedHealthData {
        // One time range and origin filter shared by all three reads
        val timeRange = TimeRangeFilter.between(recordingType.startTime, recordingType.endTime)
        // Limiting reads to the session's own data origin keeps samples from other apps in the
        // same window out of the summary.
        val dataOrigins = setOf(recordingType.metadata.dataOrigin)
        val aggregateResult =
            client.aggregate(
                AggregateRequest(
                    metrics as Set<Nothing>,
                    timeRange,
                    dataOrigins,
                ),
            )
        val speedResult =
            client.readRecords(
                ReadRecordsRequest(
                    SpeedRecord::class,
                    timeRange,
                    dataOrigins,
                ),
            )
        val heartRateResult =
            client.readRecords(
                ReadRecordsRequest(
                    HeartRateRecord::class,
                    timeRange,
                    dataOrigins,
                ),
            )

        return AggregatedHealthData(
            aggregateResult,
            speedResult.records,
            heartRateResult.records,
        )
    }

    suspend fun readRecordsBetween(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): List<ExerciseSessionRecord> {
        val result =
            client.readRecords(
                ReadRecordsRequest(
                    ExerciseSessionRecord::class,
                    TimeRangeFilter.between(startTime, endTime),
                ),
            )
        return result.records
    }

    suspend fun readDailyAggregates(
        start: LocalDateTime,
        end: LocalDateTime,
    ) = client.aggregateGroupByPeriod(
        AggregateGroupByPeriodRequest(
            setOf(StepsRecord.COUNT_TOTAL),
            TimeRangeFilter.between(start, end),
            Period.ofDays(1),
        ),
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun deleteRecords(
        records: List<*>,
    ) {
        client.insertRecords(records as List<Nothing>)
    }
}
