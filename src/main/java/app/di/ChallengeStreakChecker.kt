package app.di

import app.data.repository.MeasurementStore
import java.time.LocalDateTime
import repository.ChallengeRepository

class ChallengeStreakChecker(
    private val resultRepository: MeasurementStore,
    private val challengeRepository: ChallengeRepository
) {

    /**
     * If a challenge is currently active. We consider a challenge active if both the last
     * measurement and the current date fall into the same one of the first 5 week spans
     * after challenge start.
     */
    suspend fun isChallengeActive(): Boolean {
        // Get last measurement
        val lastMeasurement = resultRepository.loadMeasurementsForDays(1)
        // No measurement or no end time means no active challenge.
        val lastMeasurementDate = lastMeasurement?.settings?.endTime ?: return false
        // Compared in local time, the same zone as the stored dates.
        val currentDate = LocalDateTime.now()
        // Get challenge dates
        val startDate = challengeRepository.lastUpdated() ?: return false
        // Both span bounds are exclusive, so a date equal to a boundary matches no span.
        var prevDate = startDate
        for (i in 0 until 5) {
            val nextDate = prevDate.plusWeeks(1)
            // Case i weeks <= date < i + 1 weeks
            if (lastMeasurementDate.isAfter(prevDate) &&
                lastMeasurementDate.isBefore(nextDate) &&
                currentDate.isAfter(prevDate) &&
                currentDate.isBefore(nextDate)
            ) {
                // A challenge streak is currently active
                return true
            }
            prevDate = nextDate
        }

        // Neither date fell inside a shared span.
        return false
    }
}
