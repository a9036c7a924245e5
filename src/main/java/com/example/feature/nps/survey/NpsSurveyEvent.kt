package com.example.feature.nps.survey

/** One-off events of the NPS survey: the sheet is to hide (the answer was sent), or the survey is done. */
enum class NpsSurveyEvent {
    HideSheet,
    Close,
}
