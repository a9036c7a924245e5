package app.healthdata

import androidx.health.connect.client.aggregate.AggregationResult

/**
 * Speed and heart-rate records are untyped lists kept beside result.
 */
data class AggregatedHealthData(
    val result: AggregationResult,
    val speedRecords: List<Any>,
    val heartRateRecords: List<Any>,
)
