/*
 * Runs an onboarding profile screen. A collector started in init rebuilds a private
 * MutableStateFlow from every emitted profile, and uiState maps each state through the
 * ProfileStateMapper for the view. Editing a field asks the mapper for a dialog and stores it in
 * the state. selectAnswer then reads that dialog, turns the chosen indexes into a ProfileUpdate
 * with at most one value set, and saves it; any profile the flow then emits passes back through
 * the same init collector. Continue reads the profile once to choose the next route.
 */
package coach.zing.fitness.feature.onboarding.profile

import app.account.ProfileFlowCombiner
import app.account.ProfileUpdater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.data.OnboardingDataAccess
import app.coroutines.CoroutineHelpers
import app.fitness.FitnessGoal
import app.fitness.Gender
import app.fitness.ProfileUpdate
import app.fitness.TrainingLocation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.measurement.Weight
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import onboarding.route.ChooseEquipmentRoute
import onboarding.route.step4
import app.onboarding4.BodyTypeStep
import app.text.TextLength
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.onboarding.ui.ZenraNiaFactory
import fitness.ui.state.OnboardingProfileState
import fitness.ui.state.OnboardingProfileUiState
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingProfileViewModel(
    private val observeProfileUseCase: ProfileFlowCombiner,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val onboardingRepository: OnboardingDataAccess,
    private val progressCalculator: ProgressCalculator,
    private val stateMapper: ZenraNiaFactory,
    private val uiStateMapper: ProfileStateMapper,
    private val analytics: OnboardingAnalytics,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Holds the single screen state, which starts from the default OnboardingProfileState and is
     * replaced as a whole value, by copy or by a newly mapped state, on every write.
     */
    private val state = MutableStateFlow(OnboardingProfileState())
    /**
     * Each collector of uiState runs toViewState on the current state and again on every later
     * change.
     */
    val uiState: Flow<OnboardingProfileUiState> = state.map { current ->
        uiStateMapper.toViewState(current)
    }

    init {
        // Each emitted profile rebuilds the whole state, reading progress and the pending goal
        // fresh, so an open dialog survives only if createPlan carries it over.
        val profileUpdates = observeProfileUseCase.profileFlow()
            .onEach { profile ->
                val progress = progressCalculator.calculate()
                val pendingGoal = onboardingRepository.getPendingGoal()
                val updated = stateMapper.createPlan(
                    profile = profile,
                    progress = progress,
                    source = pendingGoal,
                )
                state.value = updated
            }
        // The empty collect only drives the onEach side effects, lasting as long as
        // viewModelScope; failures go to the shared exception handler.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileUpdates.collect { }
        }
    }

    fun onProfileViewed() {
        analytics.trackScreenViewed(AnalyticsScreen.PROFILE_PROPS_BATCH_SELECT)
    }

    fun navigateBack() {
        navigator.back()
    }

    /**
     * The indexes point into the open dialog's picker columns, and leftIndex also indexes enum
     * entries for goal, gender and unit, so those dialogs must list options in enum declaration
     * order.
     */
    fun selectAnswer(leftIndex: Int, rightIndex: Int): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // With no dialog open the call ends here and nothing is saved.
            val dialog = state.value.dialog ?: return@launch
            val field = ProfileField.fromCode(dialog.id)
            val primary = dialog.leftItems[leftIndex]
            // The right column is optional: a missing or out-of-range rightIndex gives null, which
            // the height and weight branches treat as 0.
            val secondary = dialog.rightItems.getOrNull(rightIndex)
            // Only the variable for the dialog's field gets a value; every other field leaves all
            // of them null, so the saved update carries no values.
            var age: Int? = null
            var height: Double? = null
            var weight: Double? = null
            var gender: Gender? = null
            var units: Measurement.UnitSystem? = null
            var goal: FitnessGoal? = null
            when (field) {
                ProfileField.AGE -> {
                    age = primary.toInt()
                    analytics.trackAgeSelected(age)
                }
                ProfileField.HEIGHT -> {
                    val currentProfile = state.value.profile
                    // Picked values are read in the profile's current unit system and converted to
                    // metric before saving; with no right-hand value, a primary of 6 becomes 6 and
                    // 0.
                    height = UnitConverter.convert(
                        Length(
                            feet = primary.toInt(),
                            inches = secondary?.toInt() ?: 0,
                            type = currentProfile.units,
                        ),
                        Measurement.UnitSystem.METRIC,
                    ).value
                    // Analytics gets the metric height truncated by toLong, so 177.8 is reported
                    // as 177.
                    analytics.trackHeightSelected(height.toLong())
                }
                ProfileField.WEIGHT -> {
                    val currentProfile = state.value.profile
                    weight = UnitConverter.convert(
                        Weight(
                            whole = primary.toInt(),
                            part = secondary?.toInt() ?: 0,
                            type = currentProfile.units,
                        ),
                        Measurement.UnitSystem.METRIC,
                    ).value
                    // Weight is reported with its fraction, unlike height.
                    analytics.trackWeightSelected(weight)
                }
                ProfileField.GOAL -> {
                    goal = FitnessGoal.entries.toTypedArray()[leftIndex]
                    analytics.trackGoalSelected(goal)
                }
                ProfileField.GENDER -> {
                    gender = Gender.entries.toTypedArray()[leftIndex]
                    analytics.trackGenderSelected(gender)
                }
                ProfileField.UNIT -> {
                    units = Measurement.UnitSystem.entries.toTypedArray()[leftIndex]
                }
                else -> Unit
            }
            val updates = ProfileUpdate(
                age = age,
                height = height,
                weight = weight,
                gender = gender,
                units = units,
                primaryGoal = goal,
            )
            saveProfileUpdatesUseCase.updateProfile(updates)
        }

    fun resetProgress(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Closing the dialog only clears it from local state; nothing is saved.
            state.value = state.value.copy(dialog = null)
        }

    /**
     * Has the same effect as resetProgress.
     */
    fun clearProgress(): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            state.value = state.value.copy(dialog = null)
        }

    /**
     * Picks an analytics event by field code, then builds the dialog from the profile as it stands
     * at call time; a profile emission arriving before the launched write doesn't change that
     * dialog.
     */
    fun onFieldEdited(id: Int) {
        val profile = state.value.profile
        when(ProfileField.fromCode(id)) {
            ProfileField.GENDER -> analytics.trackOnboardingViewed()
            ProfileField.AGE -> analytics.trackOnboardingStarted()
            ProfileField.WEIGHT -> analytics.trackOnboardingCompleted()
            ProfileField.HEIGHT -> analytics.trackSkipped()
            ProfileField.GOAL -> analytics.trackWelcomeShown()
            else -> Unit
        }
        val dialog = uiStateMapper.buildDialog(id, profile)
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            state.value = state.value.copy(dialog = dialog)
        }
    }

    /**
     * Each call starts a new collector that reads the profile as it stands and navigates once,
     * then ends.
     */
    fun onContinueClicked() {
        // Takes the current profile value only
        val nextProfile = observeProfileUseCase.profileFlow()
            .take(1)
            .onEach { profile ->
                analytics.trackScreenResult(
                    screenName = AnalyticsScreen.PROFILE_PROPS_BATCH_SELECT,
                    screenResult = OnboardingOption.CONTINUE
                )
                // Only SHORT and LONG lead anywhere; any other value leaves the user on this
                // screen even though the continue result was already tracked.
                val pendingGoal = onboardingRepository.getPendingGoal()
                when(pendingGoal) {
                    TextLength.SHORT -> {
                        // For SHORT, training at home leads to equipment choice first, and any
                        // other location goes to step4.
                        if (profile.preferredEnvironment == TrainingLocation.HOME) {
                            navigator.navigate(ChooseEquipmentRoute)
                        } else {
                            navigator.navigate(step4)
                        }
                    }
                    TextLength.LONG -> {
                        navigator.navigate(BodyTypeStep.INSTANCE)
                    }
                    else -> Unit
                }
            }
        // As in init, the empty collect only triggers the onEach block, and take(1) ends it after
        // the first profile.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            nextProfile.collect { }
        }
    }
}
