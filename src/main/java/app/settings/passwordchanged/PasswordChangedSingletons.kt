/*
 * Composable lambda showing PasswordChangedScreen sized to fill all available space.
 */
package app.settings.passwordchanged

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val passwordChangedLambda = @Composable { PasswordChangedScreen(modifier = Modifier.fillMaxSize()) }
