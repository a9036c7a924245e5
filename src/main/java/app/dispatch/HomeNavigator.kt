/*
 * Routes trophy events: start and stop both open the home host by the name of a default
 * HomeHostRoute, and reset opens NewYearResolution marked as coming from home.
 */
package app.dispatch

import app.navigation.Navigator
import app.onboarding4.NewYearResolution
import trophy.TrophyListener
import app.homehost.HomeHostRoute

class HomeNavigator (
    private val navigator: Navigator
) : TrophyListener {
    override fun onStart() {
        navigator.navigateTo(HomeHostRoute().name)
    }

    override fun onStop() {
        navigator.navigateTo(HomeHostRoute().name)
    }

    override fun onReset() {
        navigator.navigate(
            NewYearResolution(source = NewYearResolution.OnboardingSource.HOME)
        )
    }
}
