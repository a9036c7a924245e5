/*
 * Supplies the reset-password label as a ColumnScope lambda, callable only inside a column and
 * styled with the theme's itemLabel typography.
 */
package settings.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object SettingsAccountScreenComposables {
    val resetPasswordContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Reset password",
            style = ThemeAccessor.typography.itemLabel
        )
    }
}
