/*
 * Renders a labelled password field inside a column, laid out like the email block: a themed
 * label, an 8 dp gap, then a password field driven by the caller's value and change callback.
 */
package authorization.blocks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.routes.AuthStringIds
import app.theme.ThemeAccessor
import ui.scaffold.PasswordTextField

@Composable
fun ColumnScope.PasswordInput(password: String, onPasswordChanged: ((String) -> Unit)) {
    Text(
        text = stringResource(AuthStringIds.passwordLabel),
        modifier = Modifier,
        style = ThemeAccessor.typography.bodyLarge
    )
    Spacer(modifier = Modifier.height(8.dp))
    // No hint is passed here, unlike the email field.
    PasswordTextField(
        value = password,
        onValueChange = onPasswordChanged
    )
}
