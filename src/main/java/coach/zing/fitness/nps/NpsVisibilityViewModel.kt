/*
 * Decides when the NPS survey should appear and exposes that decision as a boolean state. At
 * construction it combines a one-shot eligibility check with a flag that handleIntent can raise.
 * Each positive result sets the global survey flag, waits until navigation has reached the home
 * host route, then shows the survey and marks it shown for this session. dismissNpsSurvey clears
 * both the visible state and the global flag.
 */
package coach.zing.fitness.nps

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.homehost.HomeHostRoute
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.onelink.OneLinkManager
import settings.SettingsCallbacks
import app.nps.survey.NpsSurveyEligibility
import app.nps.survey.SurveyTrigger
import app.workout3.IsWorkoutStartable

class NpsVisibilityViewModel(
    private val canShowNpsSurveyUseCase: NpsSurveyEligibility,
    private val needToRestoreWorkoutUseCase: IsWorkoutStartable,
    private val changeNpsSurveyPeriodIfNeededUseCase: SurveyTrigger,
    private val oneLinkResolver: OneLinkManager,
    private val navigator: Navigator,
) : ViewModel() {

    private val npsVisibleState = MutableStateFlow(false)

    val npsVisible: StateFlow<Boolean> = npsVisibleState

    /**
     * Read inside the combine lambda, so once it is true every later combined value maps to false;
     * it lasts only as long as this ViewModel.
     */
    private var npsShownThisSession = false

    // deepLinkVisible turns true once the home host route has been shown;
    // routeVisible turns true when the app is opened with the NPS survey link.
    private val deepLinkVisible = MutableStateFlow(false)
    private val routeVisible = MutableStateFlow(false)

    init {
        observeNavigation()
        val eligibilityFlow = buildEligibilityFlow()
        // combine emits only after both sources have a value; routeVisible starts false, so the
        // first result follows eligibility alone, and a later matching intent can still trigger
        // the survey.
        val surveyTriggers = combine(eligibilityFlow, routeVisible) { eligible, routedToSurvey ->
            (eligible || routedToSurvey) && !npsShownThisSession
        }
        val npsVisibilityFlow =
            surveyTriggers
                .filter { shouldShow -> shouldShow }
                .onEach {
                    SettingsCallbacks.npsSurveyFlag().value = true
                    // Suspends this collector until the home host route has appeared at least
                    // once, so the visible state is set only after that point.
                    awaitDeepLinkVisible()
                    npsVisibleState.value = true
                    npsShownThisSession = true
                }
        viewModelScope.launch(
            CoroutineHelpers.exceptionHandler + EmptyCoroutineContext,
        ) {
            npsVisibilityFlow.collect { }
        }
    }

    /**
     * Emits exactly once; a restorable workout, a one-link redirect or a negative use-case answer
     * gives false, and the && chain skips the later checks once one fails.
     */
    private fun buildEligibilityFlow(): Flow<Boolean> = flow {
        // Keep workout restoration priority - if a workout needs restoring, hide NPS
        val hasWorkoutToRestore = needToRestoreWorkoutUseCase.execute()
        val shouldShowNps = !hasWorkoutToRestore &&
                checkNotBlocked() &&
                canShowNpsSurveyUseCase.shouldShowSurvey()

        emit(shouldShowNps)

        // Trigger the survey period check after emitting
        changeNpsSurveyPeriodIfNeededUseCase.maybeShowSurvey()
    }

    private fun observeNavigation() {
        val routeFlow =
            navigator.routes.onEach { route ->
                if (!deepLinkVisible.value) {
                    // The guard stops later routes from resetting the flag once it is true.
                    deepLinkVisible.value = route is HomeHostRoute
                }
            }
        viewModelScope.launch(
            CoroutineHelpers.exceptionHandler + EmptyCoroutineContext,
        ) {
            routeFlow.collect { }
        }
    }

    private suspend fun checkNotBlocked(): Boolean {
        // Only the current first value of the one-link state is checked, and null counts as not
        // blocked.
        val oneLinkInfo = oneLinkResolver.stateFlow.first()
        return oneLinkInfo == null || !(oneLinkInfo.redirectToFitnessTest ||
                oneLinkInfo.redirectToLogin ||
                oneLinkInfo.redirectToQuadeVio)
    }

    private suspend fun awaitDeepLinkVisible() {
        deepLinkVisible
            .filter { it }
            .take(1)
            .collect()
    }

    fun dismissNpsSurvey() {
        npsVisibleState.value = false
        SettingsCallbacks.npsSurveyFlag().value = false
    }

    fun handleIntent(intent: Intent) {
        viewModelScope.launch(
            CoroutineHelpers.exceptionHandler + EmptyCoroutineContext,
        ) {
            val uri = intent.extras?.getString("uri")
            // Only an exact match sets the flag; a missing extra yields null and is ignored.
            if (uri == "myapp://myapp.example/route/main/nps_survey") {
                routeVisible.value = true
            }
        }
    }
}
