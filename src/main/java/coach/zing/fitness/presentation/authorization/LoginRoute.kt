/*
 * Routes named "Login" build LoginScreen with the auth source the host passes in.
 */
package coach.zing.fitness.presentation.authorization

import androidx.compose.runtime.Composable
import login.screen.LoginScreen
import app.navigation.Route

class LoginRoute : Route(name = "Login") {
    fun createScreen(source: AuthHostRoute.Source): @Composable () -> Unit = {
        LoginScreen(source = source)
    }
}
