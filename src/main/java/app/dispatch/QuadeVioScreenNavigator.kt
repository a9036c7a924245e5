package app.dispatch

import app.navigation.Navigator
import app.rallavan.ScreenListener
import coach.zing.fitness.feature.settings.web.SettingsWebRoute

/**
 * The body scan's way out to the app's main graph: leaving the scan pops its host, and a link
 * tapped in the scan (the privacy policy) opens in the app's web view.
 */
class QuadeVioScreenNavigator(private val navigator: Navigator) : ScreenListener {

    override fun onDismiss() {
        navigator.navigateBack()
    }

    override fun onResult(result: String) {
        navigator.navigate(SettingsWebRoute(result, SettingsWebRoute.WebSource.OTHER))
    }
}
