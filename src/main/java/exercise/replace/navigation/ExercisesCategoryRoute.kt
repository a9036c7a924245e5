/*
 * Route to the exercise category screen, identified by a category type and value, and carrying the
 * workout environment and mode as route arguments.
 */
package exercise.replace.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import app.workout.Environment
import exercise.category.composable.ExerciseCategoryScreen
import ui.state.CategoryType

/**
 * The constructor parameters are not properties, so they are kept only in the arguments map, under
 * "category_type", "category_value", "arg_environment" and "mode".
 */
class ExercisesCategoryRoute(
    type: CategoryType,
    value: String,
    workoutEnvironment: Environment,
    mode: ExerciseMode,
) : Route(
    name = "Exercise Category",
    arguments = mapOf(
        "category_type" to type,
        "category_value" to value,
        "arg_environment" to workoutEnvironment,
        "mode" to mode,
    )
) {
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable (() -> Unit) {
        return {
            ExerciseCategoryScreen(
                modifier = modifier
            )
        }
    }

    companion object
}
