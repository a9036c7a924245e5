package health.records

import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord

/**
 * The aggregates read for one exercise session: what HealthActivityMapper and
 * HealthActivityRepository take from the result (steps, distance, energy, heart rate, duration).
 */
val allMetrics: Set<Any> = setOf(
    StepsRecord.COUNT_TOTAL,
    DistanceRecord.DISTANCE_TOTAL,
    TotalCaloriesBurnedRecord.ENERGY_TOTAL,
    HeartRateRecord.BPM_MIN,
    HeartRateRecord.BPM_MAX,
    HeartRateRecord.BPM_AVG,
    ExerciseSessionRecord.EXERCISE_DURATION_TOTAL,
)
