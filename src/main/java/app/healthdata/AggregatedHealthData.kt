package app.healthdata

import c2.e_2

/**
 * Speed and heart-rate records are untyped lists kept beside result.
 */
data class AggregatedHealthData(
    val result: e_2,
    val speedRecords: List<Any>,
    val heartRateRecords: List<Any>,
)
