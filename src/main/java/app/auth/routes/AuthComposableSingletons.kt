/*
 * Keeps one composable lambda per auth screen in fixed object properties, so route classes such as
 * CreatePasswordRoute get back the same stored lambda instance each time they read their content,
 * instead of a new one per read.
 */
package app.auth.routes

import androidx.compose.runtime.Composable
import coach.zing.fitness.presentation.authorization.AuthHostScreen
import app.signup.AccountCreatedScreen
import app.signup.SignUpScreen
import forgotpassword.ui.ForgotPasswordScreen
import password.CreatePasswordScreen

internal object AuthComposableSingletons {
    val authRoutesLambda1: @Composable () -> Unit = { AuthHostScreen() }
    val authRoutesLambda2: @Composable () -> Unit = { ForgotPasswordScreen() }
    val authRoutesLambda3: @Composable () -> Unit = { CheckEmailScreen() }
    val authRoutesLambda4: @Composable () -> Unit = { SignUpScreen() }
    val authRoutesLambda5: @Composable () -> Unit = { CreatePasswordScreen() }
    val authRoutesLambda6: @Composable () -> Unit = { AccountCreatedScreen() }
}
