/*
 * Drives the keep-progress sign-in prompt. Creating it launches
 * setWhatsNewAuthShownUseCase.refreshApp() in viewModelScope, so unlike the purchase fetch on the
 * welcome screen, this work is cancelled when the view model is cleared. The screen view is logged
 * only when the UI calls onScreenShown, and each button logs a ButtonTapEvent for
 * SIGN_IN_KEEP_PROGRESS before it acts.
 */
package coach.zing.fitness.whatsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.sync.AppRefresher
import app.sync.events.ScreenViewEvent
import analytics.core.EventDispatcher
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class KeepProgressViewModel(
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
    private val setWhatsNewAuthShownUseCase: AppRefresher,
) : ViewModel() {

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            setWhatsNewAuthShownUseCase.refreshApp()
        }
    }

    fun onScreenShown() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.SIGN_IN_KEEP_PROGRESS))
    }

    fun onSignInClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.SIGN_IN_KEEP_PROGRESS, ButtonAction.SIGN_IN))
        // Reuses the auth host's LOGIN route, marking the origin as Source.SETTINGS.
        navigator.navigate(
            AuthHostRoute(
                AuthHostRoute.StartScreen.LOGIN,
                AuthHostRoute.Source.SETTINGS
            )
        )
    }

    fun onLaterClicked() {
        analytics.dispatch(ButtonTapEvent(AnalyticsScreen.SIGN_IN_KEEP_PROGRESS, ButtonAction.LATER))
        // Pops this screen instead of pushing a new route.
        navigator.goBack()
    }
}
