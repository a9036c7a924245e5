package app.nps.survey

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SurveyDaysCalculator(
    private val npsSurveyRepository: AlphabetExerciseMapper
) {
    suspend fun daysSinceLastSurvey(): Int {
        val lastTime = npsSurveyRepository.getLastSurveyTime() ?: return 0
        // Whole days, rounded down; 0 when no survey time is stored.
        return ChronoUnit.DAYS.between(lastTime, LocalDateTime.now()).toInt()
    }
}
