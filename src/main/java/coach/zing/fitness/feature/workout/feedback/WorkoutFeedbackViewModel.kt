/*
 * Keeps the workout feedback form in one MutableStateFlow, seeded by stateMapper.createState(),
 * and exposes it as sections through stateUiMapper. Each user action replaces the state with a
 * copied value, which also reveals the next part of the form. Choosing an intensity shows the like
 * block, and choosing a like type builds the tell-more block. Toggling a tell-more chip shows the
 * comment block. On submit, the selections are read back into an analytics event, which is
 * dispatched first. After that, two coroutines start in viewModelScope: one for the workout
 * counter and one that opens the result detail.
 */
package coach.zing.fitness.feature.workout.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.core.EventDispatcher
import analytics.events.WorkoutFeedbackEvent
import app.analytics.model.DifficultyFeedback
import app.analytics.model.RateFeedback as FeedbackRate
import app.analytics.model.WorkoutFeedbackReason
import app.coroutines.CoroutineHelpers
import app.workout3.ClearWorkoutHistory
import app.workout3.GetWorkoutConfigUseCase
import feedback2.WorkoutFeedbackState as FeedbackState
import feedback2.LikeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.result.ResultView
import workout.feedback.ui2.FeedbackSectionsMapper
import workout.feedback.ui2.FeedbackStateFactory

class WorkoutFeedbackViewModel(
    private val incSuccessfulCompletedWorkoutUseCase: ClearWorkoutHistory,
    private val getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    private val stateUiMapper: FeedbackSectionsMapper,
    private val stateMapper: FeedbackStateFactory,
    private val feedbackCallbacks: ResultView,
    private val analytics: EventDispatcher,
) : ViewModel() {
    
    /**
     * Only this class writes the flow. Every update assigns a new copied value so that collectors
     * of uiState see the change.
     */
    private val state: MutableStateFlow<FeedbackState> = MutableStateFlow(stateMapper.createState())
    val uiState = state.map {
        
        stateUiMapper.toSections(it)
    }
    
    /**
     * Calls execute() on incSuccessfulCompletedWorkoutUseCase only for a LIKE rating of a workout
     * lasting at least three minutes. A null likeType never counts.
     */
    private fun launchLikeCounter(likeType: LikeType?) =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            
            // With no workout config, nothing is counted.
            val workout = getWorkoutConfigUseCase.execute() ?: return@launch
            
            // Duration in minutes
            val workoutDuration = (workout.endTime - workout.startTime) / 60000.0
            // If the times are in milliseconds, 180000 ms gives 3.0 minutes, which passes. 179999
            // ms gives about 2.99998, which is skipped.
            if (likeType == LikeType.LIKE && workoutDuration >= 3) {
                incSuccessfulCompletedWorkoutUseCase.execute()
            }
        }
    
    /**
     * Opens the result detail whenever the loaded workout has a clientWorkoutId. It runs on every
     * onStart, onResume and submitFeedback call, so it can fire several times.
     */
    private fun loadCoachNote() =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            val workout = getWorkoutConfigUseCase.execute()
            workout?.clientWorkoutId?.let {
                feedbackCallbacks.openResultDetail(it)
            }
        }
    
    fun onStart() {
        loadCoachNote()
    }
    
    fun onResume() {
        loadCoachNote()
    }
    
    fun onCommentChanged(value: String) {
        state.value = state.value.copy(commentBlock = state.value.commentBlock.copy(text = value))
    }
    
    fun onItemSelected(selectedIndex: Int) {
        val feedbackSpread = state.value.intensityBlock
        
        // Keeps exactly one selection. An index outside the list leaves every item unselected.
        val updatedIntensity = feedbackSpread.intensity.mapIndexed { index, item ->
            item.copy(isSelected = selectedIndex == index)
        }
        
        // The like block becomes visible after any intensity tap, even one that selects nothing.
        state.value = state.value.copy(
            
            intensityBlock = feedbackSpread.copy(intensity = updatedIntensity),
            likeBlock = state.value.likeBlock.copy(isVisible = true),
        )
    }
    
    fun onLikeTypeSelected(type: LikeType) {
        val likeBlock = state.value.likeBlock
        
        val updatedLikeBlock = likeBlock.copy(states = likeBlock.states.map {
            it.copy(isSelected = it.type === type)
        })
        
        // Replaces the whole tell-more block with the one built for the chosen type, discarding
        // earlier chip selections.
        val newState = stateMapper.createTypeState(type)
        
        state.value = state.value.copy(
            likeBlock = updatedLikeBlock,
            tellMoreBlock = newState,
        )
    }
    
    fun submitFeedback() {
        // Get selected feedback difficulty from state
        val selectedIntensityId = state.value.intensityBlock.intensity.firstOrNull { it.isSelected }?.rank
        // Maps the rank of the selected item, for example 2 to HARD to TOO_HARD. No selection
        // gives a null rank, which yields UNDEFINED.
        val difficultyFeedback = when (FeedbackDifficulty.findByRank(selectedIntensityId)) {
            FeedbackDifficulty.EASY -> DifficultyFeedback.TOO_EASY
            FeedbackDifficulty.PERFECT -> DifficultyFeedback.PERFECT
            FeedbackDifficulty.HARD -> DifficultyFeedback.TOO_HARD
            null -> DifficultyFeedback.UNDEFINED
        }
        
        // Get selected like/dislike type
        val selectedLikeType = state.value.likeBlock.states.firstOrNull { it.isSelected }?.type
        // With no like type selected, the rate is UNDEFINED.
        val feedbackRate = when (selectedLikeType) {
            LikeType.LIKE -> FeedbackRate.LIKE
            LikeType.DISLIKE -> FeedbackRate.DISLIKE
            else -> FeedbackRate.UNDEFINED
        }
        
        // Get selected feedback reasons from "tell more" chips
        val selectedReasons = state.value.tellMoreBlock?.states
            ?.filter { it.isSelected }
            ?.map { chip -> WorkoutFeedbackReason.fromValue(chip.tag.toLong()) }
        
        // Get free-text comment
        val comment = state.value.commentBlock.text
        
        // Dispatched synchronously, before either coroutine starts.
        analytics.dispatch(
            WorkoutFeedbackEvent(
                intensity = difficultyFeedback,
                rate = feedbackRate,
                additionalFeedbackOptions = selectedReasons,
                comment = comment,
            )
        )
        
        // Execute business logic (workout counter)
        launchLikeCounter(selectedLikeType)
        
        loadCoachNote()
    }
    
    fun onSecondaryItemToggled(selectedIndex: Int) {
        // Must only be called after onLikeTypeSelected has created the tell-more block. Otherwise
        // it throws.
        val tellMoreBlock = state.value.tellMoreBlock ?: throw IllegalArgumentException("Required value was null.")
        
        // Chips toggle independently, so several reasons can be selected at once.
        val updatedChips = tellMoreBlock.states.mapIndexed { index, chip ->
            if (index == selectedIndex) {
                chip.copy(isSelected = !chip.isSelected)
            } else {
                chip
            }
        }
        
        // The comment block stays visible even if the toggle deselects the last chip.
        state.value = state.value.copy(
            tellMoreBlock = tellMoreBlock.copy(states = updatedChips),
            commentBlock = state.value.commentBlock.copy(isVisible = true)
        )
    }
}
