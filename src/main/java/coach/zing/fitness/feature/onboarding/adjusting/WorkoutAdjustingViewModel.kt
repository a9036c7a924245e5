/*
 * Runs the program-adjusting onboarding screen, which is a list of adjustment items whose
 * isStarted flags advance one by one as the UI reports progress. The initial list comes from the
 * mapper, built from the with_reviews argument and the progress calculator's value. When the last
 * item is reported, the current profile is read once. Without reviews, the screen then navigates
 * by Health Connect availability. With reviews, it marks the data store as shown and runs
 * completion, which either navigates to the main route or finishes onboarding. Either way, the
 * items are then reset so that only the first is started.
 */
package coach.zing.fitness.feature.onboarding.adjusting

import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.fitness.UserProfile
import app.healthconnect2.HealthConnectAvailability
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.onboarding.adjusting.OnboardingAdjustingStateFactory
import app.onboarding2.OnboardingRepository
import app.text.TextLength
import app.collections.ImmutableLists
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import onboarding.OnboardingCoordinator
import onboarding.OnboardingStateReader
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.PaywallRoute
import onboarding.route.MainRoute
import onboarding.route.ReviewRoute
import kotlin.coroutines.EmptyCoroutineContext

class WorkoutAdjustingViewModel(
    private val navigator: Navigator,
    private val availabilityManager: HealthConnectAvailability,
    savedStateHandle: SavedStateHandle,
    mapper: OnboardingAdjustingStateFactory,
    private val observeProfileUseCase: ProfileFlowCombiner,
    private val getOnboardingSourceUseCase: OnboardingStateReader,
    progressCalculator: ProgressCalculator,
    private val completeOnboardingUseCase: OnboardingCoordinator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val dataStore: OnboardingRepository,
    private val analytics: OnboardingAnalytics,
) : ViewModel() {

    /**
     * This stays null until selectProgress receives the first profile. While it is null,
     * launchCompletion treats calisthenics as not enabled.
     */
    private var profile: UserProfile? = null
    /**
     * A missing argument counts as false.
     */
    private val withReviews = savedStateHandle.get<Boolean>("with_reviews") ?: false

    /**
     * The progress value is read only once, at construction, so later changes to it are not
     * reflected here.
     */
    private val adjustingState = MutableStateFlow(
        mapper.createState(withReviews, progressCalculator.calculate()),
    )
    val state = adjustingState.asStateFlow()

    /**
     * If calisthenics is enabled, this goes straight to MainRoute. When the profile is null or the
     * flag is false, the stored text length decides the path. SHORT records the dismissal, saves
     * onboardingCompleted = true and then calls finish, in that order. LONG navigates to
     * MainRoute.
     */
    private fun launchCompletion() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val isCalisthenicsEnabled = profile
            ?.isCalisthenicsEnabled
        if (isCalisthenicsEnabled == true) {
            navigator.navigate(MainRoute)
        } else {
            val source = getOnboardingSourceUseCase.readOnboardingState()
            when (source) {
                TextLength.SHORT -> {
                    analytics.trackNotificationsDismissed()
                    val updates = ProfileUpdate(onboardingCompleted = true)
                    saveProfileUpdatesUseCase.updateProfile(updates)
                    completeOnboardingUseCase.finish()
                }
                TextLength.LONG -> navigator.navigate(MainRoute)
            }
        }
    }

    private fun launchStateRefresh() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        if (!withReviews) {
            val isSupported = availabilityManager.isSupported
            val installed = availabilityManager.isInstalled
            // Installed is checked first. Installed with supported goes to FinishRoute, supported
            // but not installed goes to PaywallRoute, and neither goes to ReviewRoute.
            when {
                installed -> navigator.navigate(FinishRoute)
                isSupported -> navigator.navigate(PaywallRoute)
                else -> navigator.navigate(ReviewRoute)
            }
        } else {
            dataStore.setIsShown(true)
            // Completion runs in its own coroutine, so the reset below does not wait for it.
            launchCompletion()
        }
        // Item 0 is marked started and every other item is cleared, whichever branch ran above.
        adjustingState.emit(
            adjustingState.value.copy(
                adjustments = ImmutableLists.copyOf(
                    adjustingState.value.adjustments.mapIndexed { index, state ->
                        if (index == 0) state.copy(isStarted = true) else state.copy(isStarted = false)
                    },
                ),
            ),
        )
    }

    fun navigateBack() = navigator.navigateBack()

    /**
     * With an empty list, lastIndex is -1, so only an index of -1 takes the profile branch. Any
     * other index takes the else branch.
     */
    fun selectProgress(progressIndex: Int) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        // Reaching the last adjustment reads the profile as it stands now, stores it and runs the
        // refresh once, so navigation happens once.
        if (progressIndex == adjustingState.value.adjustments.lastIndex) {
            // Moves on with the profile's current value
            val profileFlow =
                observeProfileUseCase.profileFlow()
                    .take(1)
                    .onEach { userProfile ->
                        profile = userProfile
                        // The profile is assigned before the refresh is launched, so
                        // launchCompletion sees it.
                        launchStateRefresh()
                    }
            // Collecting in its own coroutine lets this call return at once. The collector ends
            // after the first profile.
            viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                profileFlow.collect { }
            }
        } else {
            // Marks the next item as started and leaves the others unchanged. For example,
            // progressIndex 1 with four items starts item 2. An index whose next position lies
            // outside the list changes nothing.
            adjustingState.emit(
                adjustingState.value.copy(
                    adjustments = ImmutableLists.copyOf(
                        adjustingState.value.adjustments.mapIndexed { index, state ->
                            if (index == progressIndex + 1) state.copy(isStarted = true) else state
                        },
                    ),
                ),
            )
        }
    }

    /**
     * With reviews, the view counts as the final adjusting screen, and otherwise as the regular
     * one.
     */
    fun trackAdjustingView() {
        if (withReviews) {
            analytics.trackScreenViewed(AnalyticsScreen.ADJUSTING_PROGRAM_FINAL)
        } else {
            analytics.trackScreenViewed(AnalyticsScreen.ADJUSTING_PROGRAM)
        }
    }
}
