/*
 * Turns QuataVioView callbacks into navigation for custom workout setup: each method either pops a
 * screen, opens the home host, or opens one route built from its arguments or a shared page
 * instance.
 */
package app.dispatch

import app.navigation.Navigator
import app.quatavio.QuataVioView
import app.quatavio.QuataVioEquipmentRoute
import app.quatavio.QuataVioHealthRestrictionsPage
import app.quatavio.QuataVioPage
import app.workout.Environment
import app.workout.WorkoutTypeEquipment
import workoutsource.WorkoutSource
import app.homehost.HomeHostRoute

class WorkoutFlowNavigator (
    private val navigator: Navigator
) : QuataVioView {
    override fun showLoading() {
        navigator.goBack()
    }

    override fun hideLoading() {
        navigator.navigateTo(HomeHostRoute().name)
    }

    override fun showMessage(workoutId: String) {
        // A custom workout opens through WorkoutSource with the CUSTOM type; ScheduleNavigator and
        // WhatsNewPresenter use the same route with other types.
        navigator.navigate(
            WorkoutSource(
                workoutId = workoutId,
                workoutSourceType = WorkoutSource.WorkoutSourceType.CUSTOM
            )
        )
    }

    override fun showWorkout(
        workoutEnvironment: Environment,
        workoutTypeEquipment: WorkoutTypeEquipment
    ) {
        // Both chosen values pass through unchanged into the equipment route.
        navigator.navigate(
            QuataVioEquipmentRoute(
                environment = workoutEnvironment,
                workoutTypeEquipment = workoutTypeEquipment
            )
        )
    }

    override fun showEmptyState() {
        navigator.navigate(QuataVioHealthRestrictionsPage.instance)
    }

    override fun navigateBack() {
        navigator.navigate(QuataVioPage.instance)
    }
}
