/*
 * Hosts the nested auth navigation graph. The view model supplies the start screen and source
 * parsed from route arguments, and a local NavController drives the graph. The navigator's back
 * stack is observed against that controller, so an empty stack closes the flow. The start screen
 * picks the graph's start destination, while the source reaches only the login screen. Leaving
 * composition resets the auth manager obtained from the activity's Hilt entry point.
 */
package coach.zing.fitness.presentation.authorization

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.EntryPointAccessors
import app.factory.AuthManagerProvider
import app.navigation2.addComposable
import app.navigation2.observeBackStack
import app.auth.routes.CheckEmailDestination
import app.auth.routes.CreatePasswordRoute
import app.auth.routes.AccountCreatedRoute
import app.auth.routes.ForgotPasswordDestination
import app.auth.routes.SignUpDestination
import app.signup.SignUpScreen
import app.welcome.ui.WelcomeAuthScreen
import app.welcome.ui.WelcomeRoute
import forgotpassword.ui.ForgotPasswordScreen
import ui.scaffold.setLightStatusBar

@Composable
fun AuthHostScreen(
    modifier: Modifier = Modifier,
    model: AuthHostViewModel = hiltViewModel(),
) {
    val isLightIcons = false
    setLightStatusBar(isLightIcons)

    val navController = rememberNavController()
    val context = LocalContext.current

    // Both flows are seeded once in the view model from saved state and are never reassigned
    // there, so these reads stay constant for the host's lifetime.
    val startScreen by model.startScreenState.collectAsState()
    val source by model.sourceState.collectAsState()

    // Closes the auth flow once the back stack runs empty.
    LaunchedEffect(Unit) {
        model.navigator.observeBackStack(
            scope = this@LaunchedEffect,
            navController = navController,
            onQueueEmpty = model::onStackEmpty,
        )
    }

    // The when is exhaustive over StartScreen: SIGN_UP starts on the sign-up destination, and
    // LOGIN starts on "Login", the name LoginRoute gives itself.
    val startDestination = when (startScreen) {
        AuthHostRoute.StartScreen.LOGIN -> LoginRoute().name
        AuthHostRoute.StartScreen.SIGN_UP -> SignUpDestination.name
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        LoginRoute().let { route ->
            addComposable(route) {
                // Login is the only destination given the source; createScreen returns a
                // composable lambda, which the trailing () invokes inside the destination.
                route.createScreen(source)()
            }
        }
        addComposable(WelcomeRoute) { WelcomeAuthScreen() }
        CheckEmailDestination().let { route ->
            addComposable(route) {
                route.content()
            }
        }
        addComposable(SignUpDestination) { SignUpScreen() }
        CreatePasswordRoute().let { route ->
            addComposable(route) {
                route.content()
            }
        }
        addComposable(ForgotPasswordDestination) { ForgotPasswordScreen() }
        AccountCreatedRoute.let { route ->
            addComposable(route) {
                route.content()
            }
        }
    }

    // Runs when AuthHostScreen leaves composition and resets the auth manager. The cast requires
    // LocalContext to be an Activity, or it throws ClassCastException.
    DisposableEffect(Unit) {
        onDispose {
            val manager = EntryPointAccessors.fromActivity(
                context as Activity,
                AuthManagerProvider::class.java,
            ).authManager
            manager.reset()
        }
    }
}
