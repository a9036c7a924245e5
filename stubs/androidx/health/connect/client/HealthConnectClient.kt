/*
 * Stand-in for Health Connect's client (androidx.health.connect:connect-client's
 * HealthConnectClient; the library's record, request, response and permission classes stay in use).
 * Health Connect is a device service, absent here: this interface has only the members the app
 * calls, and getOrCreate gives one in-memory client per application. It keeps granted permissions
 * as a set and records in one list; reads and aggregates filter by type, time range and origin.
 * Nothing is granted or written unless a caller does it: the app's own insertRecords, or a test
 * acting for the user (grantPermissions) or for another app (writeFrom).
 */
package androidx.health.connect.client

import android.content.Context
import android.os.Build
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.UUID
import kotlin.reflect.KClass

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse

    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    suspend fun aggregate(request: AggregateRequest): AggregationResult

    suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod>

    suspend fun getChangesToken(request: ChangesTokenRequest): String

    suspend fun getChanges(changesToken: String): ChangesResponse

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3
        const val ACTION_HEALTH_CONNECT_SETTINGS = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
        const val DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"

        private var client: InMemoryHealthConnectClient? = null

        /** As the library: from API 34 the platform's "healthconnect" service, before it the provider app. */
        @JvmStatic
        fun getSdkStatus(context: Context): Int = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> SDK_UNAVAILABLE
            Build.VERSION.SDK_INT >= 34 ->
                if (context.getSystemService("healthconnect") != null) SDK_AVAILABLE else SDK_UNAVAILABLE
            else -> try {
                context.packageManager.getPackageInfo(DEFAULT_PROVIDER_PACKAGE_NAME, 0)
                SDK_AVAILABLE
            } catch (e: Exception) {
                SDK_UNAVAILABLE
            }
        }

        /** One client per application (each Robolectric test has a new one); throws, as the library, when unavailable. */
        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient {
            check(getSdkStatus(context) == SDK_AVAILABLE) { "Service not available" }
            val app = context.applicationContext ?: context
            return client?.takeIf { it.app === app } ?: InMemoryHealthConnectClient(app).also { client = it }
        }
    }
}

/** The in-memory client behind [HealthConnectClient.getOrCreate]. */
class InMemoryHealthConnectClient(internal val app: Context) : HealthConnectClient {
    private val granted = linkedSetOf<String>()
    private val records = mutableListOf<Record>()
    private val changes = mutableListOf<Change>()
    private val tokens = mutableMapOf<String, Pair<Set<KClass<out Record>>, Int>>()

    override val permissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = granted.toSet()
        override suspend fun revokeAllPermissions() { granted.clear() }
    }

    /** The user allows these permissions in Health Connect's own screen. */
    fun grantPermissions(permissions: Set<String>) { granted += permissions }

    /** Another app on the device (a watch's app) writes these records. */
    fun writeFrom(packageName: String, written: List<Record>): List<String> = written.map { record ->
        val id = UUID.randomUUID().toString()
        // The store, not the writer, sets the id and origin (Metadata's constructor is the library's own).
        Metadata::class.java.getDeclaredField("id").apply { isAccessible = true }.set(record.metadata, id)
        Metadata::class.java.getDeclaredField("dataOrigin").apply { isAccessible = true }.set(record.metadata, DataOrigin(packageName))
        records += record
        changes += UpsertionChange(record)
        id
    }

    override suspend fun insertRecords(records: List<Record>) = InsertRecordsResponse(writeFrom(app.packageName, records))

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>) =
        ReadRecordsResponse(select(request.recordType, request.timeRangeFilter, request.dataOriginFilter) as List<T>, null)

    override suspend fun aggregate(request: AggregateRequest): AggregationResult {
        val metrics = hidden(request, "getMetrics") as Set<AggregateMetric<*>>
        return aggregate(metrics, hidden(request, "getTimeRangeFilter") as TimeRangeFilter, hidden(request, "getDataOriginFilter") as Set<DataOrigin>)
    }

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> {
        val metrics = hidden(request, "getMetrics") as Set<AggregateMetric<*>>
        val range = hidden(request, "getTimeRangeFilter") as TimeRangeFilter
        val slicer = hidden(request, "getTimeRangeSlicer") as Period
        val origins = hidden(request, "getDataOriginFilter") as Set<DataOrigin>
        val slices = mutableListOf<AggregationResultGroupedByPeriod>()
        var start = range.localStartTime!!
        while (start < range.localEndTime!!) {
            val end = minOf(start.plus(slicer), range.localEndTime!!)
            slices += AggregationResultGroupedByPeriod(aggregate(metrics, TimeRangeFilter.between(start, end), origins), start, end)
            start = end
        }
        return slices
    }

    override suspend fun getChangesToken(request: ChangesTokenRequest): String =
        UUID.randomUUID().toString().also { tokens[it] = request.recordTypes to changes.size }

    override suspend fun getChanges(changesToken: String): ChangesResponse {
        val (types, from) = tokens.getValue(changesToken)
        val next = getChangesToken(ChangesTokenRequest(types))
        val since = changes.drop(from).filter { it !is UpsertionChange || it.record::class in types }
        return ChangesResponse(since, next, false, false)
    }

    private fun select(type: KClass<out Record>, range: TimeRangeFilter, origins: Set<DataOrigin>) = records.filter { record ->
        // Interval records have a start and an end, instantaneous ones a time (their interfaces are internal).
        fun time(getter: String) = record.javaClass.methods.firstOrNull { it.name == getter && it.parameterCount == 0 }?.invoke(record) as Instant?
        val start = time("getStartTime") ?: time("getTime") ?: return@filter false
        val end = time("getEndTime") ?: start
        type.isInstance(record) && (origins.isEmpty() || record.metadata.dataOrigin in origins) &&
            start >= (instant(range.startTime, range.localStartTime) ?: Instant.MIN) &&
            end <= (instant(range.endTime, range.localEndTime) ?: Instant.MAX)
    }

    private fun instant(instant: Instant?, local: LocalDateTime?) = instant ?: local?.atZone(ZoneId.systemDefault())?.toInstant()

    /** Sums what the app aggregates; a metric with no records in range is left out, as in Health Connect. */
    private fun aggregate(metrics: Set<AggregateMetric<*>>, range: TimeRangeFilter, origins: Set<DataOrigin>): AggregationResult {
        val longs = mutableMapOf<String, Long>()
        val doubles = mutableMapOf<String, Double>()
        fun <R : Record> of(type: KClass<R>) = select(type, range, origins).map { type.java.cast(it) }
        val bpm = of(HeartRateRecord::class).flatMap { it.samples }.map { it.beatsPerMinute }
        for (metric in metrics) {
            val key = metric.metricKey
            when (metric) {
                StepsRecord.COUNT_TOTAL -> of(StepsRecord::class).takeIf { it.isNotEmpty() }?.let { longs[key] = it.sumOf { r -> r.count } }
                DistanceRecord.DISTANCE_TOTAL -> of(DistanceRecord::class).takeIf { it.isNotEmpty() }?.let { doubles[key] = it.sumOf { r -> r.distance.inMeters } }
                TotalCaloriesBurnedRecord.ENERGY_TOTAL -> of(TotalCaloriesBurnedRecord::class).takeIf { it.isNotEmpty() }
                    ?.let { doubles[key] = it.sumOf { r -> r.energy.inKilocalories } }
                ExerciseSessionRecord.EXERCISE_DURATION_TOTAL -> of(ExerciseSessionRecord::class).takeIf { it.isNotEmpty() }
                    ?.let { longs[key] = it.sumOf { r -> r.endTime.toEpochMilli() - r.startTime.toEpochMilli() } }
                HeartRateRecord.BPM_MIN -> bpm.minOrNull()?.let { longs[key] = it }
                HeartRateRecord.BPM_MAX -> bpm.maxOrNull()?.let { longs[key] = it }
                HeartRateRecord.BPM_AVG -> bpm.takeIf { it.isNotEmpty() }?.let { longs[key] = it.sum() / it.size }
                else -> error("not aggregated by this stand-in: $key")
            }
        }
        return AggregationResult(longs, doubles, origins)
    }

    /** The requests' own getters are internal to the library. */
    private fun hidden(request: Any, getter: String) = request.javaClass.getMethod("$getter\$connect_client_release").invoke(request)
}
