/*
 * Exposes the change-password screen as a composable lambda that fills all available space.
 */
package app.changepassword.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable

object ChangePasswordComposables {
  val changePasswordContent: @Composable () -> Unit = {
    ChangePasswordScreen(modifier = androidx.compose.ui.Modifier.fillMaxSize())
  }
}
