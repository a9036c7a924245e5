/*
 * Counts complete days from the repository's stored survey start to the current local time,
 * returning 0 when none is stored.
 */
package app.nps.survey

import app.engagement.NpsSurveyRepository
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SurveyDaysCalculator(
    private val npsSurveyRepository: NpsSurveyRepository
) {
    suspend fun daysSinceLastSurvey(): Int {
        val lastTime = npsSurveyRepository.getSurveyStart() ?: return 0
        return ChronoUnit.DAYS.between(lastTime, LocalDateTime.now()).toInt()
    }
}
