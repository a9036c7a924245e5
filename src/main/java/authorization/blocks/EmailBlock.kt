/*
 * Renders a labelled email field inside a column: a themed label, an 8 dp gap, then a text field
 * that shows the caller's email and reports each edit through the callback.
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
import ui.scaffold.AppTextField

@Composable
fun ColumnScope.EmailInput(
    email: String,
    onEmailChanged: ((String) -> Unit)
) {
    Text(
        text = stringResource(AuthStringIds.emailLabel),
        modifier = Modifier,
        style = ThemeAccessor.typography.bodyLarge
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The hint is a fixed sample address, not a localized resource like the label.
    AppTextField(
        hint = "name@company.com",
        value = email,
        onValueChange = onEmailChanged
    )
}
