/*
 * Hosts a nested navigation graph whose start screen is the mode route, with three more routes
 * listing exercises by category, muscle group or equipment. A launched effect links the view
 * model's navigator to the local nav controller, and the view model closes the host once the
 * navigator's queue is empty.
 */
package replace.exercise.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.analytics.model.Destination
import app.navigation2.addComposable
import app.navigation2.observeBackStack
import app.workout.Environment
import coach.zing.fitness.feature.replace.exercise.host.AddMelreNiaHostViewModel
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExercisesByEquipmentRoute
import exercise.replace.navigation.ExercisesByMuscleGroupRoute
import exercise.replace.navigation.ExercisesCategoryRoute
import exercise.replace.navigation.ModeRoute
import ui.scaffold.setLightStatusBar
import ui.state.CategoryType

@Composable
fun AddMelreNiaHostScreen(
    modifier: Modifier = Modifier,
    mode: ExerciseMode,
    model: AddMelreNiaHostViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    val navController = rememberNavController()

    // Keyed on Unit, so observation starts once and is cancelled with the effect's scope when the
    // screen leaves composition.
    LaunchedEffect(Unit) {
        model.navigator.observeBackStack(
            scope = this,
            navController = navController,
            onQueueEmpty = model::closeMelreNia,
        )
    }

    // startDestination must equal the route string registered for modeRoute below, or the graph
    // has no valid start.
    NavHost(
        navController = navController,
        startDestination = ModeRoute().route,
        modifier = modifier,
    ) {
        // This route, like the muscle group and equipment routes, uses fixed GYM and an AddMode
        // with empty workoutId and UNDEFINED destination, regardless of the mode parameter.
        val categoryRoute = ExercisesCategoryRoute(
            type = CategoryType.ALL,
            value = "",
            workoutEnvironment = Environment.GYM,
            mode = ExerciseMode.AddMode(workoutId = "", destination = Destination.UNDEFINED)
        )
        addComposable(categoryRoute) {
            // createScreen returns a composable, which the trailing () invokes right away.
            categoryRoute.createScreen()()
        }

        val modeRoute = ModeRoute()
        addComposable(
            path = modeRoute,
            arguments = listOf(
                navArgument("mode") {
                    // The Parcelable type carries a whole ExerciseMode as an argument, and
                    // defaultValue supplies the caller's mode when navigation passes none.
                    type = NavType.ParcelableType(ExerciseMode::class.java)
                    defaultValue = mode
                }
            )
        ) {
            modeRoute.screen()()
        }

        val muscleGroupRoute = ExercisesByMuscleGroupRoute(
            workoutEnvironment = Environment.GYM,
            mode = ExerciseMode.AddMode(workoutId = "", destination = Destination.UNDEFINED)
        )
        addComposable(muscleGroupRoute) {
            muscleGroupRoute.createScreen()()
        }

        val equipmentRoute = ExercisesByEquipmentRoute(
            workoutEnvironment = Environment.GYM,
            mode = ExerciseMode.AddMode(workoutId = "", destination = Destination.UNDEFINED)
        )
        addComposable(equipmentRoute) {
            equipmentRoute.createScreen()()
        }
    }
}
