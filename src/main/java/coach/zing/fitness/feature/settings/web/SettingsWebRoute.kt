/*
 * Defines the navigation route to the settings web screen. It packs a url and a source tag into
 * the route's arguments as strings under the keys "url" and "source", which SettingsWebViewModel
 * reads back from its saved state.
 */
package coach.zing.fitness.feature.settings.web

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import app.settings.ui.SettingsWebScreen

class SettingsWebRoute(
  url: String = "",
  source: WebSource = WebSource.SETTINGS,
) : Route(
  name = "Settings web view",
  arguments = mapOf(
    "url" to url,
    "source" to source.value,
  )
) {

  companion object

  /**
   * The returned lambda passes only the modifier, so url and source reach the screen through the
   * route arguments.
   */
  fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit {
    return { SettingsWebScreen(modifier) }
  }

  /**
   * Each entry is stored by its string value, so reading the entry back goes through fromValue.
   */
  enum class WebSource(val value: String) {
    SETTINGS("settings"),
    OTHER("other");

    companion object {
      // Unknown values fall back to OTHER
      fun fromValue(value: String): WebSource = entries.firstOrNull { it.value == value } ?: OTHER
    }
  }
}
