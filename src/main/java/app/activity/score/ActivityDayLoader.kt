/*
 * Merges one day's app workout measurements, converted into HealthActivityLite entries, with
 * activities read from ActivityRepository, and returns them ordered by start time. loadDay turns a
 * date into inclusive bounds and delegates to loadActivities, which queries both sources with the
 * same range.
 */
package app.activity.score

import app.data.repository.MeasurementStore
import app.healthdata.HealthActivityLite
import app.healthconnect.domain.ActivityRepository
import app.measurement.toInstant2 as toInstant
import met.ActivityType
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class ActivityDayLoader(
	private val activityRepository: ActivityRepository,
	private val workoutResultRepository: MeasurementStore,
) {
	suspend fun loadDay(date: LocalDate): List<HealthActivityLite> {
		val startDate = date.atStartOfDay()
		// Ends one nanosecond before the next midnight, so the range stays within the given date.
		val endDate = date.atStartOfDay().plusDays(1).minusNanos(1)
		return loadActivities(startDate, endDate)
	}

	suspend fun loadActivities(startDate: LocalDateTime, endDate: LocalDateTime): List<HealthActivityLite> {
		val workouts = workoutResultRepository.loadMeasurementsBetween(startDate, endDate)
			.map { workout ->
				val duration = Duration.of(workout.settings.duration.toLong(), ChronoUnit.SECONDS)
				val met = workout.data.met ?: ActivityType.TRADITIONAL_STRENGTH_TRAINING.met
				// Energy is met times whole minutes, and toMinutes truncates, so 150 seconds with
				// met 5 gives 10.
				HealthActivityLite(
					workout.data.presetName + " with Zing Coach",
					workout.settings.startTime,
					workout.settings.startTime.plus(workout.settings.duration.toLong(), ChronoUnit.SECONDS),
					0,
					met * duration.toMinutes(),
					duration,
					0,
					true
				)
			}

		val appleWorkouts = activityRepository.getActivitiesBetween(startDate.toInstant(), endDate.toInstant())
		val unorderedActivities = workouts + appleWorkouts
		// The sort is stable, so entries with equal start times keep workouts ahead of repository
		// activities.
		return unorderedActivities.sortedWith(StartTimeComparator())
	}

	class StartTimeComparator : Comparator<HealthActivityLite> {
		override fun compare(o1: HealthActivityLite, o2: HealthActivityLite): Int {
			return compareValues(o1.startTime, o2.startTime)
		}
	}
}
