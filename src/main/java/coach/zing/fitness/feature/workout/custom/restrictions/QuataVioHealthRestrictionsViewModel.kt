/*
 * Holds the health-restriction selection for custom workouts: on creation it loads the
 * restrictions and the profile's gender, builds the state and publishes it, and `state` maps every
 * emission to UI state. Each selection rewrites the item list in the private flow, then converts
 * the selected ids to health issues and saves them straight away. Back press only asks the view to
 * show loading.
 */
package coach.zing.fitness.feature.workout.custom.restrictions

import app.account.ProfileFetcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.fitness.HealthIssue
import app.injury.InjurySaver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.ui.HealthRestrictionsMapper
import settings.ui.HealthRestrictionsState
import settings.ui.HealthRestrictionsStateMapper
import settings.ui.HealthRestrictionsUiState
import settings.ui.SettingsSelectableItemState
import app.workout3.UserWorkoutsUseCase
import app.quatavio.QuataVioView

class QuataVioHealthRestrictionsViewModel(
  private val getProfileUseCase: ProfileFetcher,
  private val stateMapper: HealthRestrictionsStateMapper,
  private val uiStateMapper: HealthRestrictionsMapper,
  private val callbacks: QuataVioView,
  private val setSelectedHealthRestrictionsUseCase: InjurySaver,
  private val getCustomWorkoutHealthRestrictionsUseCase: UserWorkoutsUseCase
) : ViewModel() {

  /**
   * Holds the default state until the init coroutine emits the built one, so collectors may first
   * see an empty selection.
   */
  private val mutableState = MutableStateFlow(HealthRestrictionsState())

  /**
   * A mapped flow with no state of its own: each collector runs uiStateMapper again on every
   * emission.
   */
  val state: Flow<HealthRestrictionsUiState> = mutableState.map { state ->
    uiStateMapper.map(state)
  }

  init {
    // If loading throws, the shared handler takes the exception and the state stays at its
    // default.
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      val restrictions = getCustomWorkoutHealthRestrictionsUseCase.loadWorkouts()
      val profile = getProfileUseCase.getCurrentProfile()
      // A missing profile or gender falls back to MALE.
      val gender = profile?.gender ?: Gender.MALE
      mutableState.emit(stateMapper.buildState(restrictions, gender))
    }
  }

  fun onBackPressed() {
    callbacks.showLoading()
  }

  fun selectRestriction(id: String) {
    val currentState = mutableState.value
    // "None" is exclusive: choosing it clears every other item, choosing any other item clears "None".
    val items = currentState.items.map { item ->
      if (id == HealthIssue.NONE.label) {
        if (id == item.id) item.copy(isSelected = true) else item.copy(isSelected = false)
      } else if (id != HealthIssue.NONE.label && item.id == HealthIssue.NONE.label) {
        item.copy(isSelected = false)
      } else {
        // Example with A and None selected: tapping B clears None, leaves A, and turns B on;
        // tapping B again turns it off.
        if (item.id == id) item.copy(isSelected = !item.isSelected) else item
      }
    }
    mutableState.value = currentState.copy(items = items)
    // Reads the value just written so the saved list matches the new selection; None is saved like
    // any other item when chosen.
    val selected = mutableState.value.items
      .filter(SettingsSelectableItemState::isSelected)
      .map { HealthIssue.fromLabel(it.id) }
    // Runs on every tap; once every item is toggled off, an empty list is saved.
    setSelectedHealthRestrictionsUseCase.saveInjuries(selected)
  }
}
