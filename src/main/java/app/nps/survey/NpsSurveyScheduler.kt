package app.nps.survey

import app.engagement.NpsSurveyRepository
import java.time.LocalDateTime

/**
 * Scheduler for showing NPS surveys to users.
 */
class NpsSurveyScheduler(
    private val npsSurveyRepository: NpsSurveyRepository,
) {
    
    /**
     * Schedules a survey for the current time unless one is already scheduled.
     */
    suspend fun showSurveyIfDue() {
        // A survey that is already scheduled is left alone, so repeated calls never move its time.
        if (npsSurveyRepository.getSurveyStart() == null) {
            val surveyTime = LocalDateTime.now()
            
            npsSurveyRepository.scheduleSurvey(surveyTime)
        }
    }
}
