/*
 * Drives the home-equipment step of onboarding. It seeds its state once from the first profile
 * emission, then keeps it in a private state flow that the screen reads through a UI mapper. Each
 * toggle rewrites the selection, updates the continue button and saves the selected ids to the
 * profile. Continue logs the chosen options and routes by the pending goal.
 */
package coach.zing.fitness.feature.onboarding.equipment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import app.onboarding.equipment.EquipmentScreenStateMapper
import app.onboarding.equipment.EquipmentStateMapper
import app.onboarding4.EffectiveExercisesRoute
import app.text.TextLength
import app.workout.ExerciseType
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import fitness.ui.state.OnboardingEquipmentState
import fitness.ui.state.OnboardingEquipmentUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import onboarding.route.step8
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Item id that is exclusive with every other item: picking it clears the rest, and picking any
 * other item clears it.
 */
private const val BODYWEIGHT = "no_equipment"

class OnboardingEquipmentViewModel(
    private val uiStateMapper: EquipmentScreenStateMapper,
    private val mapper: EquipmentStateMapper,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    observeProfileUseCase: ProfileFlowCombiner,
    private val onboardingRepository: OnboardingDataAccess,
    private val progressCalculator: ProgressCalculator,
    private val analytics: OnboardingAnalytics,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * Starts as a default state until the first profile arrives, so a toggle made before then
     * works on that default state.
     */
    private val uiStateFlow = MutableStateFlow(OnboardingEquipmentState())
    /**
     * Each collector runs buildScreenState on every emission of the raw state.
     */
    val state: Flow<OnboardingEquipmentUiState> = uiStateFlow.map(uiStateMapper::buildScreenState)

    init {
        // only the first profile emission is taken
        val profileUpdates = observeProfileUseCase.profileFlow().take(1).onEach { profile ->
            uiStateFlow.emit(mapper.buildState(profile, progressCalculator.calculate()))
        }
        // Only the first profile emission is used, so later profile changes never overwrite the
        // user's toggles. Errors go to the shared exception handler.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileUpdates.collect()
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * The branch order matters: the tapped item flips first, even when it is bodyweight. Example:
     * with A selected and no_equipment not selected, toggling no_equipment selects it and clears
     * A. Toggling B then selects B and clears no_equipment.
     */
    fun toggleEquipment(id: String) = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val currSections = uiStateFlow.value.sections.map { section ->
            section.copy(items = section.items.map { item ->
                when {
                    item.id == id -> item.copy(isSelected = !item.isSelected)
                    id == BODYWEIGHT -> item.copy(isSelected = false)
                    item.id == BODYWEIGHT -> item.copy(isSelected = false)
                    else -> item
                }
            })
        }
        // The button is enabled only while at least one item is selected, so clearing the last one
        // disables it.
        val isEnabled = currSections.flatMap { section ->
            section.items
        }.any { item ->
            item.isSelected
        }
        uiStateFlow.emit(
            uiStateFlow.value.copy(
                buttonEnabled = isEnabled,
                sections = currSections,
            )
        )
        // Runs after the emit, so it reads and saves the new selection. If nothing is selected, it
        // saves an empty list.
        persistSelection()
    }

    fun onContinue() {
        // Reports every selected item, mapped through ExerciseType. Any type not listed below is
        // reported as UNDEFINED. This runs on each tap, even when navigation does not follow.
        analytics.trackScreenResults(
            screenName = AnalyticsScreen.HOME_EQUIPMENT_SELECTION,
            screenResult = uiStateFlow.value.sections.asSequence()
                .map { section ->
                    section.items
                }
                .flatten()
                .filter { item ->
                    item.isSelected
                }
                .map { item ->
                    ExerciseType.fromValue(item.id)
                }
                .map { type ->
                    when (type) {
                        ExerciseType.DUMBBELLS -> OnboardingOption.DUMBBELLS
                        ExerciseType.KETTLEBELL -> OnboardingOption.KETTLEBELLS
                        ExerciseType.BARBELL -> OnboardingOption.BARBELL
                        ExerciseType.PULL_UP -> OnboardingOption.PULLUP_BAR
                        ExerciseType.POWER_BAND -> OnboardingOption.POWER_BAND
                        ExerciseType.LOOP_BAND -> OnboardingOption.LOOP_BAND
                        ExerciseType.ROLLER -> OnboardingOption.ROLLER
                        ExerciseType.STABILITY_BALL -> OnboardingOption.STABILITY_BALL
                        ExerciseType.JUMP_ROPE -> OnboardingOption.JUMP_ROPE
                        ExerciseType.YOGA_MAT -> OnboardingOption.YOGA_MAT
                        ExerciseType.PLYO_BOX -> OnboardingOption.PLYO_BOX
                        ExerciseType.WHEEL_ROLLOUT -> OnboardingOption.WHEEL_ROLLOUT
                        ExerciseType.BENCH -> OnboardingOption.BENCH
                        ExerciseType.CRUNCH_BENCH -> OnboardingOption.CRUNCH_BENCH
                        else -> OnboardingOption.UNDEFINED
                    }
                }
                .toList(),
        )
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // A SHORT pending goal goes to step8 and a LONG one goes to the home
            // effective-exercises route. Any other result leaves the user on this screen.
            when (onboardingRepository.getPendingGoal()) {
                TextLength.SHORT -> {
                    navigator.navigate(step8)
                }

                TextLength.LONG -> {
                    navigator.navigate(EffectiveExercisesRoute(WorkoutLocation.HOME))
                }

                else -> {}
            }
        }
    }

    private suspend fun persistSelection() {
        val selected = uiStateFlow.value.sections.flatMap { section ->
            section.items
        }.filter { item ->
            item.isSelected
        }.map { item ->
            item.id
        }
        // Only homeEquipment is set in this update, replacing it with the full current selection
        // rather than a diff.
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(
                homeEquipment = selected,
            )
        )
    }
}
