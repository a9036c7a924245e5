/*
 * Holds eight composable lambdas, one per host class, so navigation destinations can be supplied
 * as plain function values. Each lambda takes a back stack entry and hands it to the matching
 * class's shared instance, whose render then ignores it.
 */
package analytics.base

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry as HostScope

object FitnessTestHostLambdas {
    /**
     * Each lambda is built once when the object initializes, so every read returns the same
     * function value.
     */
    val lambda1: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda1.instance.render(scope)
    }

    val lambda2: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda2.instance.render(scope)
    }

    val lambda3: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda3.instance.render(scope)
    }

    val lambda4: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda4.instance.render(scope)
    }

    val lambda5: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda5.instance.render(scope)
    }

    val lambda6: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda6.instance.render(scope)
    }

    val lambda7: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda7.instance.render(scope)
    }

    val lambda8: @Composable (HostScope) -> Unit = { scope ->
        FitnessTestHostLambda8.instance.render(scope)
    }
}
