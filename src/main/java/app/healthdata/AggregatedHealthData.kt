package app.healthdata

import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.HeartRateRecord

/**
 * Speed records (untyped) and heart-rate records are kept beside result.
 */
data class AggregatedHealthData(
    val result: AggregationResult,
    val speedRecords: List<Any>,
    val heartRateRecords: List<HeartRateRecord>,
)
