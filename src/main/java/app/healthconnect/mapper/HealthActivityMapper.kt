package app.healthconnect.mapper

import app.health.HealthActivityDbo
import app.healthdata.AggregatedHealthData
import app.healthdata.HealthActivity
import app.healthdata.HealthActivityLite
import app.measurement.toEpochMillis
import app.measurement.toInstantAtDefaultZone
import app.measurement.toLocalDateTimeFromMillis
import app.recording.DistanceMetric
import app.recording.EnergyMetric
import app.recording.ExerciseSegment
import app.recording.PlanMetric
import app.recording.RecordingType
import app.recording.WorkoutPlan
import app.units.Distance
import app.units.Energy
import app.units.Speed
import coach.zing.fitness.healthconnect.data.db.ExerciseSegmentDbo
import coach.zing.fitness.healthconnect.data.db.HeartRateRecordDbo
import coach.zing.fitness.healthconnect.data.models.ExerciseHeartRateDto
import coach.zing.fitness.healthconnect.data.models.ExerciseSegmentDto
import coach.zing.fitness.healthconnect.data.models.HealthActivityDto
import java.time.Duration
import java.time.ZoneId

/**
 * Maps between the domain activity, its stored row, the list summary and the outgoing DTO. Units
 * differ per target: stored rows use meters, calories and m/s; the DTO uses km and km/h.
 */
class HealthActivityMapper {
    /**
     * Times are stored as epoch millis. speedRecord has no field here and is not carried through
     * to the stored row.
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
            totalDistance = activity.totalDistance?.meters,
            totalEnergyBurned = activity.totalEnergyBurned?.calories,
            avgSpeed = activity.avgSpeed?.metersPerSecond,
            minSpeed = activity.minSpeed?.metersPerSecond,
            maxSpeed = activity.maxSpeed?.metersPerSecond,
            minHeartRate = activity.minHeartRate,
            maxHeartRate = activity.maxHeartRate,
            avgHeartRate = activity.avgHeartRate,
            packageName = activity.packageName,
            heartRateRecords = activity.heartRateSeries.map { sample -> HeartRateRecordDbo(timestamp = sample.time.toEpochMilli(), bpm = sample.bpm) },
            segments = activity.segments.map { segment ->
                ExerciseSegmentDbo(
                    startTime = segment.begin.toEpochMilli(),
                    endTime = segment.end.toEpochMilli(),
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
     * Heart-rate and segment instants are rebuilt from millis by way of a local date-time in the
     * default zone.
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
            heartRateSeries = dbo.heartRateRecords.map { sample -> WorkoutPlan.HeartRateSample(time = sample.timestamp.toLocalDateTimeFromMillis().toInstantAtDefaultZone(), bpm = sample.bpm) },
            minSpeed = dbo.minSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            maxSpeed = dbo.maxSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            avgSpeed = dbo.avgSpeed?.let { Speed.metersPerSecond(it.toDouble()) },
            segments = dbo.segments.map { segment -> ExerciseSegment(
                begin = segment.startTime.toLocalDateTimeFromMillis().toInstantAtDefaultZone(),
                end = segment.endTime.toLocalDateTimeFromMillis().toInstantAtDefaultZone(),
                segmentType = segment.segmentType,
                repetitions = segment.repetitions
            ) },
            met = dbo.met,
            metMinutes = dbo.metMinutes,
            exerciseType = dbo.exerciseType
        )
    }

    /**
     * Start and end are fixed to the device's current zone when mapping runs. Min, max and average
     * speed stay null, and only the raw speedRecords are kept. metMinutes uses whole minutes from
     * a truncated duration, so met 8.0 over 45m59s gives 360. A null duration gives 0.
     */
    fun fromExerciseSession(exerciseSession: RecordingType, healthData: AggregatedHealthData, duration: Duration?, met: Float): HealthActivity {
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
     * A null step count shows as 0, and toInt narrows the stored count. A new summary always
     * starts unselected.
     */
    fun toSummary(dbo: HealthActivityDbo): HealthActivityLite {
        return HealthActivityLite(
            title = dbo.title,
            startTime = dbo.startTimestamp.toLocalDateTimeFromMillis(),
            finishTime = dbo.finishTimestamp.toLocalDateTimeFromMillis(),
            exerciseType = dbo.exerciseType,
            metMinutes = dbo.metMinutes,
            activeDuration = dbo.totalActiveTime,
            totalSteps = dbo.totalSteps?.toInt() ?: 0,
            isSelected = false
        )
    }

    /**
     * Null package name and null active time become "" and 0. Active time is sent in whole
     * seconds. Energy is truncated to whole calories, so 352.9 becomes 352. The average speed is
     * sent twice, as avgSpeed and as totalSpeed, both in km/h.
     */
    fun toHealthActivityDto(activity: HealthActivity): HealthActivityDto {
        return HealthActivityDto(
            id = activity.uid,
            startTime = activity.startTime,
            finishTime = activity.finishTime,
            title = activity.title,
            exerciseType = activity.exerciseType,
            notes = activity.notes,
            packageName = activity.packageName ?: "",
            totalActiveTimeSeconds = activity.totalActiveTime?.seconds?.toInt() ?: 0,
            totalEnergyBurned = activity.totalEnergyBurned?.calories?.toInt(),
            avgSpeed = activity.avgSpeed?.kilometersPerHour,
            totalDistance = activity.totalDistance?.kilometers,
            totalSpeed = activity.avgSpeed?.kilometersPerHour,
            segments = activity.segments.map { segment ->
                ExerciseSegmentDto(
                    startTime = segment.begin.toEpochMilli().toLocalDateTimeFromMillis(),
                    endTime = segment.end.toEpochMilli().toLocalDateTimeFromMillis(),
                    segmentType = segment.segmentType,
                    repetitions = segment.repetitions
                )
            },
            heartRateRecords = activity.heartRateSeries.map { sample ->
                ExerciseHeartRateDto(
                    recordTime = sample.time.toEpochMilli().toLocalDateTimeFromMillis(),
                    bpm = sample.bpm.toInt()
                )
            }
        )
    }
}
