package mapper

import app.measurement.ResourceProvider
import workout.ui2.StringKeys
import app.workout.Environment

/** Provides display labels for workout environments. */
class EnvironmentLabelProvider(private val resourceProvider: ResourceProvider) {
    /** Returns the display label for an environment. */
    fun environmentLabel(environment: Environment): String? {
        // No else branch, so a new Environment value will not compile here until it gets its own
        // label.
        return when (environment) {
            Environment.GYM ->
                resourceProvider.getString(StringKeys.ENVIRONMENT_GYM)
            Environment.HOME ->
                resourceProvider.getString(StringKeys.ENVIRONMENT_HOME)
        }
    }
}
