/*
 * Runs an NPS survey dialog in which picking a grade moves the dialog to a text-feedback step, and
 * finishing reports the answer to analytics and then plays a timed confirmation before closing.
 * Screen content is published through a StateFlow of NpsSurveyState, while one-off commands (hide
 * sheet, close) go out on a SharedFlow that the UI must collect. The grade, category, feedback
 * text and showing day are kept in mutable fields that reportResponse reads later, so selectGrade
 * and setFeedbackText must run before reporting for their values to be sent. Creating the view
 * model records the days since the last survey and sends a shown event.
 */
package com.example.feature.nps.survey

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.ResponseCategory
import app.coroutines.CoroutineHelpers
import app.nps.survey.SurveyDaysCalculator
import app.nps.survey.SurveyTrigger
import app.sync.events.SurveyCompletedEvent
import app.sync.events.SurveyShownEvent
import kotlin.coroutines.EmptyCoroutineContext
import nps.NotificationState
import nps.NpsSurveyState
import model.NpsCategory
import nps.survey.screen.NpsScoreMapper

class NpsSurveyViewModel(
    private val getNpsSurveyShowingDayUseCase: SurveyDaysCalculator,
    private val changeNpsSurveyPeriodIfNeededUseCase: SurveyTrigger,
    private val mapper: NpsScoreMapper,
    private val analytics: EventDispatcher,
) : ViewModel() {
    /**
     * Stays 0 until the init coroutine assigns it, so a report sent before then carries day 0.
     */
    private var showingDay: Int = 0
    /**
     * Null means no grade has been chosen yet; awaitSurveyDisplay checks this to close without
     * reporting.
     */
    private var grade: Int? = null
    private var category: NpsCategory? = null
    private var feedbackText: String? = null

    private val mutableState = MutableStateFlow(
        NpsSurveyState(
            dialogState = SurveyAnswer.ChoseGrade(mapper.scoreColors()),
            notificationState = NotificationState(show = false)
        )
    )
    val state: StateFlow<NpsSurveyState> = mutableState

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val events = MutableSharedFlow<NpsSurveyEvent>()
    val eventFlow: SharedFlow<NpsSurveyEvent> = events

    init {
        // The day count is read first so that the shown event can carry it, and only then is the
        // survey period updated with force = true.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            showingDay = getNpsSurveyShowingDayUseCase.daysSinceLastSurvey()
            analytics.dispatch(SurveyShownEvent(surveyDay = showingDay))
            changeNpsSurveyPeriodIfNeededUseCase.maybeShowSurvey(force = true)
        }
    }

    fun awaitSurveyDisplay() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Example: a user who closes before grading gets Close at once, with no completed
            // event and no notification.
            if (grade == null) {
                events.emit(NpsSurveyEvent.Close)
            } else {
                reportResponse()
                displayAndDismiss()
            }
        }
    }

    /**
     * Unlike awaitSurveyDisplay, this reports even when no grade was chosen, which sends a null
     * score and a null category.
     */
    fun resetSurvey() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            reportResponse()
            displayAndDismiss()
        }
    }

    /**
     * The grade is mapped to a category, and that category's label becomes the header of the text
     * input, replacing the grade picker.
     */
    fun selectGrade(grade: Int) {
        this.grade = grade
        val category = mapper.toCategory(grade)
        this.category = category
        val textHeader = mapper.categoryLabel(category)
        mutableState.update {
            it.copy(
                dialogState = SurveyAnswer.TextFeedback(textInputHeader = textHeader)
            )
        }
    }

    fun setFeedbackText(text: String) {
        // This value is only stored here; reportResponse reads it when it builds the completed
        // event.
        this.feedbackText = text
    }

    private fun reportResponse() {
        // The mapping is one-to-one, and a missing category (no grade chosen) stays null in the
        // event.
        val responseCategory = when (category) {
            NpsCategory.DETRACTOR -> ResponseCategory.DETRACTOR
            NpsCategory.PASSIVE -> ResponseCategory.PASSIVE
            NpsCategory.PROMOTER -> ResponseCategory.PROMOTER
            null -> null
        }
        analytics.dispatch(
            SurveyCompletedEvent(
                npsScore = grade,
                responseCategory = responseCategory,
                feedbackText = feedbackText,
                surveyDay = showingDay
            )
        )
    }

    // Shows the confirmation notification for two seconds, then closes the survey.
    private suspend fun displayAndDismiss() {
        events.emit(NpsSurveyEvent.HideSheet)
        mutableState.value = mutableState.value.copy(
            dialogState = null,
            notificationState = NotificationState(show = true)
        )
        delay(2000)
        mutableState.value = mutableState.value.copy(notificationState = NotificationState(show = false))
        // A second 2000 ms wait runs after the notification hides, so Close arrives about 4 s
        // after HideSheet.
        delay(2000)
        events.emit(NpsSurveyEvent.Close)
    }
}
