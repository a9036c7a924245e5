/*
 * Refreshes muscle freshness data in a retry loop started at construction, and passes the close
 * action to the cleanup use case. The loop runs in viewModelScope, so clearing the ViewModel
 * cancels it.
 */
package coach.zing.fitness.feature.replace.exercise.host

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.exceptionHandler
import app.exercise.templates.MelreNiaCleanup
import app.navigation.Navigator
import app.workout3.RefreshUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class AddMelreNiaHostViewModel(
  val navigator: Navigator,
  private val closeMelreNiaUseCase: MelreNiaCleanup,
  private val fetchMuscleFreshnessUseCase: RefreshUseCase,
) : ViewModel() {
  init {
    val retryDelay = 300L
    val context = EmptyCoroutineContext
    val handler = exceptionHandler
    // Keeps fetching muscle freshness until one attempt succeeds, reporting each failure.
    viewModelScope.launch {
      withContext(context) {
        var retry = true
        while (retry && context.isActive) {
          try {
            fetchMuscleFreshnessUseCase.refresh()
            retry = false
          } catch (e: CancellationException) {
            // Cancellation is rethrown so that scope cancellation ends the loop instead of being
            // reported and retried.
            throw e
          } catch (t: Throwable) {
            handler.handleException(context, t)
            // Each failed attempt waits 300 ms before the next one. For example, three failures
            // add about 900 ms before the fourth try.
            delay(retryDelay)
          }
        }
      }
    }
  }

  fun closeMelreNia() = closeMelreNiaUseCase.release()
}
