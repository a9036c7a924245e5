/*
 * Drives the onboarding step where the user picks a preferred workout time and is asked for
 * notification permission. A single MutableStateFlow of WorkoutTimeState is seeded with calculated
 * progress, updated with the profile name and user actions, and exposed through the mapper as UI
 * state. Each action handler launches in viewModelScope under exceptionHandler and emits a copy of
 * the current value. The permission result and the dialog handlers all end in saveSelection, which
 * reports the chosen time and moves on to step8.
 */
package coach.zing.fitness.feature.onboarding.time

import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.exceptionHandler
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.progress2.ProgressStateMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fitness.ui.state.WorkoutTimeState
import fitness.ui.state.WorkoutTimeUiState
import fitness.ui.state.WorkoutTimeOption
import onboarding.route.step8
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WorkoutTimeViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val navigator: Navigator,
    private val analytics: OnboardingAnalytics,
    progressCalculator: ProgressCalculator,
    private val mapper: ProgressStateMapper
) : ViewModel() {

    /**
     * Progress is calculated once, at construction, and is not recomputed afterwards.
     */
    private val state =
        MutableStateFlow(
            WorkoutTimeState(
                progress = progressCalculator.calculate(),
            )
        )

    /**
     * Every state emission is mapped again through mapper.toViewState for each collector.
     */
    val uiState: Flow<WorkoutTimeUiState> = state.map(mapper::toViewState)

    init {
        // Keeps the user's name in the state in sync with the profile
        val profileFlow =
            observeProfileUseCase.profileFlow().onEach {
                state.emit(
                    state.value.copy(
                        name = it.name,
                    )
                )
            }
        // Collection is tied to viewModelScope, so profile updates stop being applied once the
        // ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) {
            profileFlow.collect()
        }
    }

    @Suppress("ImplicitUnitReturnType")
    private fun saveSelection() {
        // selectedIndex indexes into items; when nothing is selected, no analytics event is sent,
        // but navigation below still happens.
        state.value.selectedIndex?.let { selectedIndex ->
            state.value.items[selectedIndex]
        }?.let { option ->
            val earliestWorkoutTime =
                when (option) {
                    WorkoutTimeOption.MORNING -> OnboardingOption.MORNING
                    WorkoutTimeOption.AFTERNOON -> OnboardingOption.AFTERNOON
                    WorkoutTimeOption.EVENING -> OnboardingOption.EVENING
                    // The DIFFERENT option is reported as FLEXIBLE; the other three options keep
                    // their names.
                    WorkoutTimeOption.DIFFERENT -> OnboardingOption.FLEXIBLE
                }
            analytics.trackScreenResult(
                AnalyticsScreen.WORKOUT_TIME_SELECTION,
                earliestWorkoutTime
            )
        }
        // Navigation runs whether or not a selection was reported.
        navigator.navigate(step8)
    }

    @Suppress("ImplicitUnitReturnType")
    fun navigateBack() {
        navigator.navigateBack()
    }

    @Suppress("ImplicitUnitReturnType")
    fun onNotificationPermissionAsked() = viewModelScope.launch(exceptionHandler) {
        analytics.trackScreenResult(
            AnalyticsScreen.NOTIFICATION_PERMISSION_ASKED,
            OnboardingOption.CONTINUE
        )
        // This flag is only cleared again by onContinue or onAccept.
        state.emit(state.value.copy(askPermission = true))
    }

    @Suppress("ImplicitUnitReturnType")
    fun onTimeSelected(index: Int) = viewModelScope.launch(exceptionHandler) {
        state.emit(
            state.value.copy(
                isButtonEnabled = true,
                selectedIndex = index,
            )
        )
    }

    @Suppress("ImplicitUnitReturnType")
    fun onPermissionResult(isGranted: Boolean) = viewModelScope.launch(exceptionHandler) {
        // A granted permission saves and navigates at once; a denial shows the dialog and waits
        // for onContinue, onSkip or onAccept.
        if (isGranted) {
            saveSelection()
        } else {
            state.emit(
                state.value.copy(
                    isNotificationDialogVisible = true
                )
            )
            analytics.trackNotificationPermissionAsked()
        }
    }

    @Suppress("ImplicitUnitReturnType")
    fun onContinue() = viewModelScope.launch(exceptionHandler) {
        analytics.trackNotificationPermissionClosed()
        // Both flags are cleared before saving, so the dialog is hidden before navigation.
        state.emit(
            state.value.copy(
                isNotificationDialogVisible = false,
                askPermission = false,
            )
        )
        saveSelection()
    }

    @Suppress("ImplicitUnitReturnType")
    fun onSkip() = viewModelScope.launch(exceptionHandler) {
        analytics.trackNotificationPreference(isAllowed = false)
        // Unlike onContinue and onAccept, this leaves isNotificationDialogVisible and
        // askPermission unchanged.
        saveSelection()
    }

    @Suppress("ImplicitUnitReturnType")
    fun onAccept() = viewModelScope.launch(exceptionHandler) {
        analytics.trackNotificationPreference(isAllowed = true)
        state.emit(
            state.value.copy(
                isNotificationDialogVisible = false,
                askPermission = false,
            )
        )
        saveSelection()
    }
}
