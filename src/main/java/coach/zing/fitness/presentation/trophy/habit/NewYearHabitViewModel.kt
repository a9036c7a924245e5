/*
 * Handles a habit-challenge prompt: declining calls the TrophyListener's onReset, while accepting
 * runs the ChallengeSyncer asynchronously.
 */
package coach.zing.fitness.presentation.trophy.habit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeSyncer
import app.coroutines.exceptionHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import trophy.TrophyListener

class NewYearHabitViewModel(private val setChallengeAcceptShownUseCase: ChallengeSyncer, private val callbacks: TrophyListener) : ViewModel() {

    fun onNotNow() {
        callbacks.onReset()
    }

    fun acceptChallenge() {
        // The job is cancelled when this view model is cleared, and runs with the shared
        // exceptionHandler added to its context.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            setChallengeAcceptShownUseCase.run()
        }
    }

    fun noOp() {}
}
