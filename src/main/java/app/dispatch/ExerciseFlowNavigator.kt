/*
 * Turns two ExerciseFlowView requests into navigation: one opens FeedbackRoute, the other opens
 * the home host by the name of a default HomeHostRoute.
 */
package app.dispatch

import app.navigation.Navigator
import app.ui.overlay.ExerciseFlowView
import app.homehost.HomeHostRoute
import feedback.route.FeedbackRoute

class ExerciseFlowNavigator (
    private val navigator: Navigator
) : ExerciseFlowView {

    override fun openExerciseList() {
        navigator.navigate(FeedbackRoute)
    }

    override fun openPaywallFromExercise() {
        navigator.navigateTo(HomeHostRoute().name)
    }
}
