/*
 * Drives an onboarding screen where the user picks training days and a single workout duration.
 * Selections live in a MutableStateFlow whose values are mapped through PlanStateMapper for the
 * UI. The init block reads the first profile to learn the preferred environment, which is needed
 * to turn a duration into seconds. savePlan sends analytics, stores the onboarding step, then
 * starts the profile save and the navigation in two separate coroutines, so navigation does not
 * wait for the save to finish.
 */
package coach.zing.fitness.feature.onboarding.weeklyplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import app.plan.PlanStateMapper
import fitness.ui.state.Weekday
import fitness.ui.state.WeeklyWorkoutSetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.route.OnboardingAdjustingScreen
import onboarding.route.step9

class WeeklyWorkoutSetViewModel(
    private val navigator: Navigator,
    observeProfileUseCase: ProfileFlowCombiner,
    private val analytics: OnboardingAnalytics,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val getProfileUseCase: ProfileFetcher,
    progressCalculator: ProgressCalculator,
    private val onboardingRepository: OnboardingDataAccess,
    private val mapper: PlanStateMapper,
) : ViewModel() {
    /**
     * Progress is calculated once, at construction, and carried in every later state copy.
     */
    private val mutableState =
        MutableStateFlow(WeeklyWorkoutSetState(progress = progressCalculator.calculate()))
    /**
     * Each collector runs mapper.map on every emitted state.
     */
    val state = mutableState.map(mapper::map)

    init {
        // Takes the environment from the first emitted profile
        val profileUpdates = observeProfileUseCase
            .profileFlow()
            .take(1)
            .mapLatest { profile ->
                mutableState.update { current ->
                    current.copy(
                        profileEnvironment = profile.preferredEnvironment,
                    )
                }
            }
        // The empty collect is what runs the mapLatest update. Because of take(1), this coroutine
        // ends after the first profile. Until then, profileEnvironment keeps its initial value.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            profileUpdates.collect {}
        }
    }

    /**
     * Next is enabled only when at least one day and exactly or at least one duration is selected.
     */
    private fun isSelectionValid(): Boolean {
        val current = mutableState.value
        return current.days.any { it.isSelected } &&
            current.durations.any { it.isSelected }
    }

    private fun checkProfile() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            val profile = getProfileUseCase.getCurrentProfile()
            // A null profile or a null flag counts as not calisthenics, which routes to the
            // adjusting screen with reviews.
            val isCalisthenics = profile?.isCalisthenicsEnabled ?: false
            if (isCalisthenics) {
                navigator.navigate(step9)
            } else {
                navigator.navigate(OnboardingAdjustingScreen(withReviews = true))
            }
        }
    }

    private fun launchSaveProfile() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val currentState = mutableState.value
        val selectedDuration = currentState.durations.first { it.isSelected }
        // Frequency is the number of selected days, for example Monday, Wednesday and Friday give
        // 3.
        val trainingFrequency = currentState.days.count { it.isSelected }
        // Stays null while the environment is unknown, so the update then carries no duration.
        val duration = currentState.profileEnvironment?.let(selectedDuration.duration::secondsFor)
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(
                preferredWorkoutDuration = duration,
                trainingFrequency = trainingFrequency,
            ),
        )
    }

    fun close() {
        navigator.goBack()
    }

    fun toggleDay(index: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val current = mutableState.value
        // Flips only the entry at index. An index out of range leaves every day unchanged.
        val updated = current.days.mapIndexed { i, day ->
            if (i == index) day.copy(isSelected = !day.isSelected) else day
        }
        mutableState.emit(current.copy(days = updated))
        // Reads the state again after the first emit, so validity is checked against the new days.
        mutableState.emit(mutableState.value.copy(isNextEnabled = isSelectionValid()))
    }

    fun toggleWorkout(index: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val current = mutableState.value
        // Single choice: picking index 2 selects it and deselects all others. An out-of-range
        // index clears every duration.
        val updated = current.durations.mapIndexed { i, duration ->
            duration.copy(isSelected = i == index)
        }
        mutableState.emit(current.copy(durations = updated))
        mutableState.emit(mutableState.value.copy(isNextEnabled = isSelectionValid()))
    }

    fun savePlan() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        val currentState = mutableState.value
        val selectedDays = currentState.days.filter { it.isSelected }
        // Each selected weekday maps to its numbered option, for example Tuesday and Thursday give
        // DAYS_2 and DAYS_4.
        val analyticsDayOptions = selectedDays.map { day ->
            when (day.day) {
                Weekday.MONDAY -> OnboardingOption.DAYS_1
                Weekday.TUESDAY -> OnboardingOption.DAYS_2
                Weekday.WEDNESDAY -> OnboardingOption.DAYS_3
                Weekday.THURSDAY -> OnboardingOption.DAYS_4
                Weekday.FRIDAY -> OnboardingOption.DAYS_5
                Weekday.SATURDAY -> OnboardingOption.DAYS_6
                Weekday.SUNDAY -> OnboardingOption.DAYS_7
            }
        }
        val selectedDuration = currentState.durations.firstOrNull { it.isSelected }
        // Null when no duration is selected or the environment is not yet known. In that case the
        // duration event is skipped.
        val minutes = selectedDuration?.let { duration ->
            currentState.profileEnvironment?.let(duration.duration::secondsFor)
        }
        analytics.trackScreenResults(AnalyticsScreen.WEEKLY_PLAN, analyticsDayOptions)
        minutes?.let {
            analytics.trackWeeklyPlanDuration(
                AnalyticsScreen.WEEKLY_PLAN,
                it,
            )
        }
        // The step is saved as the count of selected days, for example 2 for Tuesday and Thursday.
        onboardingRepository.saveStep(analyticsDayOptions.size)
        launchSaveProfile()
        checkProfile()
    }

    /**
     * Separate from savePlan, so screen views are tracked only when the screen calls this.
     */
    fun trackWeeklyPlan() {
        analytics.trackScreenViewed(AnalyticsScreen.WEEKLY_PLAN)
    }
}
