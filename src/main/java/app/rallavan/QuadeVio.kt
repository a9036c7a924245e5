/*
 * Route to the body scan host screen, selected by start screen and entry source; unlike the
 * sibling routes, it puts the enum constants themselves into its arguments rather than their
 * private value fields.
 */
package app.rallavan

import app.navigation.Route
import androidx.compose.runtime.Composable

class QuadeVio(
    startScreen: StartScreen = StartScreen.BODY_SCAN,
    source: EntrySource = EntrySource.HOME
) : Route(
    name = "Body Scan",
    arguments = mapOf("start_screen" to startScreen, "source" to source),
) {

    enum class StartScreen(private val value: Int) {
        PROMO(0),
        PDF_SAMPLE(1),
        BODY_SCAN(2),
        BODY_REPORT(3);

        companion object
    }

    enum class EntrySource(private val value: String) {
        HOME("home"), WORKOUT("workout")
    }

    override val content: @Composable () -> Unit get() = QuadeVioRouteComposables.QuadevioHostScreen

    companion object
}
