/*
 * Starts the home host's background work once a profile exists. It suspends until the profile flow
 * emits its first non-null value. It then launches three sibling coroutines, each with
 * exceptionHandler in its context: one marks sync as complete, one fetches templates once, and one
 * runs a refresh.
 */
package app.homehost

import app.account.ProfileFlowSource
import app.coroutines.exceptionHandler
import app.sync3.SetSyncCompletedUseCase
import app.workout3.InitialSyncUseCase
import app.workout3.RefreshUseCase
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeHostInitializer(
    private val fetchMuscleFreshnessUseCase: RefreshUseCase,
    private val setSyncCompletedUseCase: SetSyncCompletedUseCase,
    private val fetchExerciseTemplatesUseCase: InitialSyncUseCase,
    private val observeProfileUseCase: ProfileFlowSource
) {
    /**
     * Because the body runs inside coroutineScope, the call returns only after all three launched
     * jobs finish.
     */
    suspend fun initialize() = coroutineScope {
        // Wait for the first available profile before starting the background work
        observeProfileUseCase.observeProfile().filterNotNull().first()

        // These three jobs run concurrently, with no ordering between them.
        launch(exceptionHandler + EmptyCoroutineContext) {
            setSyncCompletedUseCase()
        }

        launch(exceptionHandler + EmptyCoroutineContext) {
            fetchExerciseTemplatesUseCase.fetchOnce()
        }

        launch(exceptionHandler + EmptyCoroutineContext) {
            fetchMuscleFreshnessUseCase.refresh()
        }
    }
}
