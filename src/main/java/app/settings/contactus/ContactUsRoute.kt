/*
 * Defines the ContactUs navigation destination with an isRootScreen argument and builds the
 * composable that shows the contact screen.
 */
package app.settings.contactus

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.contactus.ContactUsScreen
import app.navigation.Route
import coach.zing.fitness.feature.settings.contactus.ContactUsViewModel

class ContactUsRoute(isRootScreen: Boolean = false) :
    Route(
        name = "ContactUs",
        arguments = mapOf("isRootScreen" to isRootScreen)
    ) {
    /**
     * The view model is resolved when the returned lambda runs in composition, not when
     * createScreen is called.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit =
        {
            val viewModel = hiltViewModel<ContactUsViewModel>()
            ContactUsScreen(modifier, viewModel)
        }

    companion object
}
