/*
 * Listens for AppsFlyer deep links and publishes the redirect flags they carry as a state flow,
 * which stays null until the first result arrives after startDeepLinkListener is called.
 */
package app.onelink

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OneLinkManager {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    private val _stateFlow: MutableStateFlow<OneLinkInfo?> = MutableStateFlow(null)
    val stateFlow: StateFlow<OneLinkInfo?> = _stateFlow.asStateFlow()

    fun startDeepLinkListener() {
        appsFlyer.subscribeForDeepLink { handleDeepLink(it) }
    }

    private fun handleDeepLink(result: DeepLinkResult) {
        // Any status other than FOUND publishes all-false flags instead of leaving null, so
        // collectors can tell that a result came in.
        val info = if (result.status == DeepLinkResult.Status.FOUND) {
            OneLinkInfo(
                redirectToLogin = result.deepLink.getStringValue("deep_link_sub1") == "login_screen",
                redirectToQuadeVio = result.deepLink.deepLinkValue == "body_scanner",
                redirectToFitnessTest = result.deepLink.deepLinkValue == "fitness_test"
            )
        } else {
            OneLinkInfo()
        }
        _stateFlow.update { info }
    }
}
