package app.activity.score

import app.activity.repository.DailyActivityScoreRepository
import androidx.health.connect.client.records.ExerciseSessionRecord
import app.healthdata.HealthActivityLite
import app.healthdata.getFixedId
import app.measurement.datesInRange
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime
import java.util.TreeSet
import kotlin.math.max

class CalculateDayActivityMetUseCase(
    private val profileRepository: ProfileRepository,
    private val stepsMetCalculator: EnergyCalculator,
    private val scoreRepository: DailyActivityScoreRepository,
) {

    /**
     * Returns the dynamic step-goal: 3000 steps if any activity has exercise type 79, otherwise 7000 steps.
     */
    private fun stepGoalFor(activities: List<HealthActivityLite>) =
        if (activities.any { it.exerciseType == 79 }) {
            3000
        } else {
            7000
        }

    /**
     * Calculates MET-minutes per calendar day for a provided time range.
     *
     * Boundary behavior:
     * - Returns one [DayMet] per day in `[startDateTime, endDateTime]` inclusive.
     * - Days without activity are emitted as `(day, 0.0)`.
     * - Output is sorted ascending by day.
     *
     * Aggregation per day:
     * - Non-treadmill activities contribute their steps and `metMinutes` directly.
     * - If a treadmill row exists, the steps it has beyond the other activities' steps are converted to MET;
     *   otherwise the step goal from [stepGoalFor] is converted to MET.
     * - Returned `metMinutes` is `max(persistedDailyMet, calculatedDailyMet)`.
     */
    suspend fun calculateDayMet(
        healthActivities: List<HealthActivityLite>,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): List<DayMet> {
        val profile = profileRepository.observeProfile().first()
        val start = startDateTime.toLocalDate()
        val end = endDateTime.toLocalDate()

        // Only the first stored row per date is used.
        val persistedScores = scoreRepository.getStreaksBetween(start, end)
            .groupBy { it.date }
            .mapValues { it.value.firstOrNull() }

        // Days are keyed by each activity's finish date, so an activity spanning midnight counts
        // for the later day.
        val activitiesCalculatedMet = healthActivities.groupBy {
            it.finishTime.toLocalDate()
        }.map { (startDate, activities) ->
            var otherSteps = 0
            var stepsCalculatedMet = 0.0
            for (activity in activities) {
                if (activity.exerciseType != ExerciseSessionRecord.getFixedId()) {
                    otherSteps += activity.steps
                    stepsCalculatedMet += activity.metMinutes?.toDouble() ?: 0.0
                }
            }

            // Only the first treadmill row of the day is counted.
            val treadmill = activities.find { it.exerciseType == ExerciseSessionRecord.getFixedId() }

            // Treadmill steps already covered by other activities add nothing, and the result
            // never goes negative.
            val missingSteps = if (treadmill != null) {
                (treadmill.steps - otherSteps).coerceAtLeast(0)
            } else {
                stepGoalFor(activities)
            }
            val stepsFromTreadmill = stepsCalculatedMet + stepsMetCalculator.calculateEnergy(missingSteps.toLong(), profile)

            val stepsMet = persistedScores[startDate]?.metMinutes ?: 0.0

            // Taking the maximum means a recalculation never lowers a day below its stored
            // MET-minutes.
            DayMet(startDate, max(stepsMet, stepsFromTreadmill))
        }

        // Days already present keep their value; the comparator treats entries of the same day as equal.
        val sortedDays = TreeSet<DayMet> { first, second -> first.day.compareTo(second.day) }
        // Activity days are added before the zero rows, so they take precedence over the zero
        // fill.
        sortedDays.addAll(activitiesCalculatedMet)

        val daysInRange = (start..end).datesInRange()
            .map { DayMet(it, 0.0) }
        // Zero rows only fill the days that had no activity.
        sortedDays.addAll(daysInRange)

        return sortedDays.toList()
    }

}
