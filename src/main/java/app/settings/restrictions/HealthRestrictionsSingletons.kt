/*
 * Holds a composable lambda that renders the health restrictions settings screen at full width.
 */
package app.settings.restrictions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object HealthRestrictionsSingletons {

    val healthRestrictionsPreview = @Composable {
        SettingsHealthRestrictionsScreen(Modifier.fillMaxWidth())
    }
}
