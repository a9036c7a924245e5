/*
 * Converts exercise records between the Health Connect form, the domain HealthActivity, the stored
 * HealthActivityDbo, a HealthActivityLite summary and the HealthActivityDto. fromExerciseSession
 * reads a session in from Health Connect. toDbo and toActivity move an activity into and out of
 * storage, turning unit objects into plain numbers in meters, calories and meters per second and
 * rebuilding them in the same units. toSummary reads straight from the stored form, and
 * toHealthActivityDto converts to kilometers, kilocalories and whole seconds. The class holds no
 * state, so its methods can be called in any order.
 */
package app.healthconnect.mapper

import app.health.HealthActivityDbo
import app.healthdata.AggregatedHealthData
import app.healthdata.HealthActivity
import app.healthdata.HealthActivityLite
import app.measurement.toEpochMillis
import app.measurement.toInstant2 as toInstantAtDefaultZone
import app.measurement.toLocalDateTimeFromMillis
import androidx.health.connect.client.records.DistanceRecord as DistanceMetric
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord as EnergyMetric
import androidx.health.connect.client.records.ExerciseSegment
import androidx.health.connect.client.records.StepsRecord as PlanMetric
import androidx.health.connect.client.records.ExerciseSessionRecord as RecordingType
import androidx.health.connect.client.records.HeartRateRecord as WorkoutPlan
import androidx.health.connect.client.units.Length as Distance
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Velocity as Speed
import coach.zing.fitness.healthconnect.data.db.ExerciseSegmentDbo
import coach.zing.fitness.healthconnect.data.db.HeartRateRecordDbo
import coach.zing.fitness.healthconnect.data.models.ExerciseHeartRateDto
import coach.zing.fitness.healthconnect.data.models.ExerciseSegmentDto
import coach.zing.fitness.healthconnect.data.models.HealthActivityDto
import java.time.Duration
import java.time.ZoneId

class HealthActivityMapper {
    /**
     * Turns each unit value into a plain number so storage needs no Health Connect types: distance
     * in meters, energy in calories and speeds in meters per second, with an absent value staying
     * null. Heart-rate samples and segments store their instants as epoch milliseconds, while the
     * activity's own start and finish go through toEpochMillis.
     */
    fun toDbo(activity: HealthActivity): HealthActivityDbo {
        return HealthActivityDbo(
            id = activity.uid,
            title = activity.title,
            notes = activity.notes,
            startTimestamp = activity.startTime.toEpochMillis(),
            finishTimestamp = activity.finishTime.toEpochMillis(),
            totalActiveTime = activity.totalActiveTime,
            totalSteps = activity.totalSteps,
            totalDistance = activity.totalDistance?.inMeters,
            totalEnergyBurned = activity.totalEnergyBurned?.inCalories,
            avgSpeed = activity.avgSpeed?.inMetersPerSecond,
            minSpeed = activity.minSpeed?.inMetersPerSecond,
            maxSpeed = activity.maxSpeed?.inMetersPerSecond,
            minHeartRate = activity.minHeartRate,
            maxHeartRate = activity.maxHeartRate,
            avgHeartRate = activity.avgHeartRate,
            packageName = activity.packageName,
            heartRateRecords = activity.heartRateSeries.map { sample -> HeartRateRecordDbo(timestamp = sample.time.toEpochMilli(), bpm = sample.beatsPerMinute) },
            segments = activity.segments.map { segment ->
                ExerciseSegmentDbo(
                    startTime = segment.startTime.toEpochMilli(),
                    endTime = segment.endTime.toEpochMilli(),
                    segmentType = segment.segmentType,
                    repetitions = segment.repetitions
                )
            },
            met = activity.met,
            metMinutes = activity.metMinutes,
            exerciseType = activity.exerciseType
        )
    }

    /**
     * Reverses toDbo, wrapping stored numbers back into Distance, Energy and Speed in the units
     * toDbo wrote, so 1500 stored meters comes back as 1500 meters. Sample and segment times are
     * rebuilt from epoch milliseconds through toLocalDateTimeFromMillis and then
     * toInstantAtDefaultZone.
     */
    fun toActivity(dbo: HealthActivityDbo): HealthActivity {
        return HealthActivity(
            uid = dbo.id,
            title = dbo.title,
            notes = dbo.notes,
            startTime = dbo.startTimestamp.toLocalDateTimeFromMillis(),
            finishTime = dbo.finishTimestamp.toLocalDateTimeFromMillis(),
            totalActiveTime = dbo.totalActiveTime,
            totalSteps = dbo.totalSteps,
            totalDistance = dbo.totalDistance?.let { Distance.meters(it.toDouble()) },
            totalEnergyBurned = dbo.totalEnergyBurned?.let { Energy.calories(it.toDouble()) },
            minHeartRate = dbo.minHeartRate,
            maxHeartRate = dbo.maxHeartRate,
            avgHeartRate = dbo.avgHeartRate,
            packageName = dbo.packageName,
            heartRateSeries = dbo.heartRateRecords.map { sample -> WorkoutPlan.Sample(time = sample.timestamp.toLocalDateTimeFromMillis().toInstantAtDefaultZone(), beatsPerMinute = sample.bpm) },
            minSpeed = dbo.minSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            maxSpeed = dbo.maxSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            avgSpeed = dbo.avgSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            segments = dbo.segments.map { segment -> ExerciseSegment(
                startTime = segment.startTime.toLocalDateTimeFromMillis().toInstantAtDefaultZone(),
                endTime = segment.endTime.toLocalDateTimeFromMillis().toInstantAtDefaultZone(),
                segmentType = segment.segmentType,
                repetitions = segment.repetitions
            ) },
            met = dbo.met,
            metMinutes = dbo.metMinutes,
            exerciseType = dbo.exerciseType
        )
    }

    /**
     * Builds a domain activity from one exercise session and its aggregated data. The session's
     * start and end instants become local date-times in the system default zone. Steps, distance,
     * energy and the heart-rate minimum, maximum and average are looked up in healthData.result by
     * their Health Connect metric keys. Speed figures are left null, and the raw speed records are
     * carried as speedRecord instead. A missing title or missing notes become an empty string.
     */
    fun fromExerciseSession(exerciseSession: RecordingType, healthData: AggregatedHealthData, duration: Duration?, met: Float): HealthActivity {
        // The heart-rate series joins the samples of every heart-rate record, keeping list order.
        // metMinutes multiplies met by the whole minutes of duration, which toMinutes truncates:
        // met 8.0 with 30 minutes 45 seconds gives 8.0 × 30 = 240.0, and a null duration gives 0.
        return HealthActivity(
            uid = exerciseSession.metadata.id,
            startTime = exerciseSession.startTime.atZone(ZoneId.systemDefault()).toLocalDateTime(),
            finishTime = exerciseSession.endTime.atZone(ZoneId.systemDefault()).toLocalDateTime(),
            totalActiveTime = duration,
            totalSteps = healthData.result[PlanMetric.COUNT_TOTAL],
            totalDistance = healthData.result[DistanceMetric.DISTANCE_TOTAL],
            totalEnergyBurned = healthData.result[EnergyMetric.ENERGY_TOTAL],
            minHeartRate = healthData.result[WorkoutPlan.BPM_MIN],
            maxHeartRate = healthData.result[WorkoutPlan.BPM_MAX],
            avgHeartRate = healthData.result[WorkoutPlan.BPM_AVG],
            heartRateSeries = healthData.heartRateRecords.map { sample ->
                sample.samples
            }.flatten(),
            minSpeed = null,
            maxSpeed = null,
            avgSpeed = null,
            speedRecord = healthData.speedRecords,
            packageName = exerciseSession.metadata.dataOrigin.packageName,
            met = met,
            metMinutes = met * (duration?.toMinutes() ?: 0),
            title = exerciseSession.title ?: "",
            notes = exerciseSession.notes ?: "",
            exerciseType = exerciseSession.exerciseType
        )
    }

    /**
     * Reads a summary straight from the stored form without building a full activity. Steps fall
     * back to 0 when not stored and are narrowed to Int. isAppWorkout is always false for
     * summaries built here.
     */
    fun toSummary(dbo: HealthActivityDbo): HealthActivityLite {
        return HealthActivityLite(
            title = dbo.title,
            startTime = dbo.startTimestamp.toLocalDateTimeFromMillis(),
            finishTime = dbo.finishTimestamp.toLocalDateTimeFromMillis(),
            exerciseType = dbo.exerciseType,
            metMinutes = dbo.metMinutes,
            totalActiveTime = dbo.totalActiveTime,
            steps = dbo.totalSteps?.toInt() ?: 0,
            isAppWorkout = false
        )
    }

    /**
     * Uses coarser units than storage: distance in kilometers and energy in kilocalories,
     * truncated to Int, so 350.9 kcal becomes 350. Speed is given in kilometers per hour, and
     * avgSpeed fills both avgSpeedKm and speedKmh.
     */
    fun toHealthActivityDto(activity: HealthActivity): HealthActivityDto {
        // Active time becomes whole seconds, with 0 when absent, so 90.7 seconds is sent as 90. A
        // missing package name is sent as an empty string. Segment and sample instants pass
        // through epoch milliseconds to local date-times, and beats per minute is narrowed to Int.
        return HealthActivityDto(
            externalId = activity.uid,
            startTime = activity.startTime,
            endTime = activity.finishTime,
            title = activity.title,
            exerciseType = activity.exerciseType,
            notes = activity.notes,
            packageName = activity.packageName ?: "",
            totalActiveTime = activity.totalActiveTime?.seconds?.toInt() ?: 0,
            totalEnergyBurnedKcal = activity.totalEnergyBurned?.inKilocalories?.toInt(),
            avgSpeedKm = activity.avgSpeed?.inKilometersPerHour,
            distanceKm = activity.totalDistance?.inKilometers,
            speedKmh = activity.avgSpeed?.inKilometersPerHour,
            segments = activity.segments.map { segment ->
                ExerciseSegmentDto(
                    startTime = segment.startTime.toEpochMilli().toLocalDateTimeFromMillis(),
                    endTime = segment.endTime.toEpochMilli().toLocalDateTimeFromMillis(),
                    segmentType = segment.segmentType,
                    repetitions = segment.repetitions
                )
            },
            heartRateSeries = activity.heartRateSeries.map { sample ->
                ExerciseHeartRateDto(
                    time = sample.time.toEpochMilli().toLocalDateTimeFromMillis(),
                    bpm = sample.beatsPerMinute.toInt()
                )
            }
        )
    }
}
