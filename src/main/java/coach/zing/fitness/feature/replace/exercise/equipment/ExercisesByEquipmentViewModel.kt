/*
 * Backs the equipment picker used in both the add-exercise and replace-exercise flows. The
 * environment and mode are read from saved state when the view model is built. Equipment groups
 * are loaded once in init and mapped into a state flow. Choosing an equipment opens the category
 * screen filtered by that equipment, and close and stop send analytics events for the current
 * mode.
 */
package coach.zing.fitness.feature.replace.exercise.equipment

import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import app.equipment.ExercisesByEquipmentStateMapper
import app.equipment.ExercisesByEquipmentUiState
import ui.state.CategoryType
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation.Navigator
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExercisesCategoryRoute
import app.exercise.templates.MergeStrategy
import app.exercise.templates.TemplatesByEquipmentGrouper
import app.analytics.model.AnalyticsScreen
import app.workout.Environment

@HiltViewModel
class ExercisesByEquipmentViewModel @Inject constructor(
    private val navigator: Navigator,
    private val replaceAnalytics: MelreNiaAnalytics,
    private val addAnalytics: AddExerciseAnalytics,
    getTemplatesInteractor: TemplatesByEquipmentGrouper,
    mapper: ExercisesByEquipmentStateMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The state holds its default value until loading finishes.
     */
    private val mutableState = MutableStateFlow(ExercisesByEquipmentUiState())
    val state = mutableState.asStateFlow()
    /**
     * Both arguments are required, so building the view model without them throws.
     */
    private val environment: Environment =
        requireNotNull(savedStateHandle["arg_environment"])
    private val mode: ExerciseMode =
        requireNotNull(savedStateHandle["mode"])

    init {
        // EmptyCoroutineContext adds nothing to the context. If loading fails, the assignment
        // below is skipped and the state stays at its default.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val equipment =
                getTemplatesInteractor.sortedTemplatesByEquipment(
                    environment,
                    if (mode is ExerciseMode.ReplaceMode) MergeStrategy.REPLACE else MergeStrategy.ADD
                )
            // The mapped result replaces the whole state.
            mutableState.value = mapper.map(equipment)
        }
    }

    fun onCloseClicked() {
        // If the mode is neither add nor replace, no event is sent, but navigation back still
        // happens.
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackBack(AnalyticsScreen.ADD_EXERCISE_BY_EQUIPMENT)
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackBack(AnalyticsScreen.REPLACE_EXERCISE_BY_EQUIPMENT)
        }
        navigator.back()
    }

    fun onEquipmentSelected(id: String) {
        // The id goes into the EQUIPMENT route as its category value, and the same environment and
        // mode are passed on so the next screen stays in the same flow.
        navigator.navigate(
            ExercisesCategoryRoute(
                CategoryType.EQUIPMENT,
                id,
                environment,
                mode
            )
        )
    }

    // Reports the screen view for the current mode.
    fun onStop() {
        // Despite its name, this handler only sends analytics and changes no state.
        if (mode is ExerciseMode.AddMode) {
            addAnalytics.trackScreen(AnalyticsScreen.ADD_EXERCISE_BY_EQUIPMENT)
        } else if (mode is ExerciseMode.ReplaceMode) {
            replaceAnalytics.trackScreen(AnalyticsScreen.REPLACE_EXERCISE_BY_EQUIPMENT)
        }
    }
}
