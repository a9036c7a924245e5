/*
 * Holds the NPS survey's state: an optional dialog answer plus notification state.
 */
package nps

import com.example.feature.nps.survey.SurveyAnswer

data class NpsSurveyState(
    val dialogState: SurveyAnswer?,
    val notificationState: NotificationState
)
