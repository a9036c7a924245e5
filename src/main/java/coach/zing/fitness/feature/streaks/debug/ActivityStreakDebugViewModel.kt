/*
 * Backs a debug screen for activity streaks. Edited text fields and a selected date live in one
 * state flow, and the save actions parse those fields and write them through the repositories.
 * Scores and stored health activities are loaded into the state at start and again after a score
 * is saved. Each launched coroutine uses the shared exception handler.
 */
package coach.zing.fitness.feature.streaks.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.healthconnect.domain.ActivityRepository
import app.activity.repository.ActivityStreakRepository
import app.activity.DailyActivityScore
import app.activity.repository.DailyActivityScoreRepository
import app.coroutines.CoroutineHelpers
import app.measurement.toDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import streak.debug.ActivityStreakDebugState

class ActivityStreakDebugViewModel(
  private val scoreRepository: DailyActivityScoreRepository,
  private val healthActivityRepository: ActivityRepository,
  private val activityStreakRepository: ActivityStreakRepository,
) : ViewModel() {

  private val debugState = MutableStateFlow<ActivityStreakDebugState>(ActivityStreakDebugState())
  val debugStateFlow: StateFlow<ActivityStreakDebugState> = debugState.asStateFlow()

  init {
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      refreshStreaks()
    }
  }

  fun setSelectedDate(selectedDate: Long) {
    // update applies the change atomically, so edits to separate fields do not overwrite each
    // other.
    debugState.update {
      it.copy(selectedDate = selectedDate)
    }
  }

  fun onScoreChanged(value: String) {
    debugState.update {
      it.copy(newScore = value)
    }
  }

  fun onStreakChanged(value: String) {
    debugState.update {
      it.copy(newStreak = value)
    }
  }

  fun saveScore(): Job = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
    // Text that does not parse as a Double, such as "abc" or "", returns early with no save and no
    // refresh; "7" becomes 7.0.
    val value = debugState.value.newScore.toDoubleOrNull() ?: return@launch
    // Stores the score under the selected date converted by toDate.
    scoreRepository.saveStreak(
      activityScore = DailyActivityScore(
        date = debugState.value.selectedDate.toDate(),
        score = value,
      )
    )
    refreshStreaks()
  }

  fun saveStreak(): Job = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
    // The streak field must parse as an Int, so "2.5" or other text saves nothing.
    val value = debugState.value.newStreak.toIntOrNull() ?: return@launch
    // No refresh follows this save, so the displayed state is not reloaded here.
    activityStreakRepository.saveCount(value)
  }

  // Scores are listed newest first
  private suspend fun refreshStreaks() {
    // The repository reads run inside the update lambda, which MutableStateFlow.update may re-run
    // if the state changes concurrently, so the reads can repeat.
    debugState.update {
      it.copy(
        scores = scoreRepository.getAllStreaks().sortedByDescending { score -> score.date },
        healthActivities = healthActivityRepository.getStoredActivities(),
      )
    }
  }
}
