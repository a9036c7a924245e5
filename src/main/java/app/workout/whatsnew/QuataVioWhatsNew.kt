/*
 * Shows the what's-new screen: the shared intro content under a Continue button on a themed
 * background. An intro view is reported through ResumeEffect, and a tap is handed to the view
 * model to start the flow.
 */
package app.workout.whatsnew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.custom.whatsnew.QuataVioWhatsNewViewModel
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import ui.scaffold.ButtonOverlay
import compose.utils.ResumeEffect
import ui.scaffold.setLightStatusBar

@Composable
fun QuataVioWhatsNew(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuataVioWhatsNewViewModel = hiltViewModel()
) {
    ResumeEffect {
        model.trackIntroShown()
    }

    // Called directly in the composable body, so it runs again on each recomposition rather than
    // once.
    setLightStatusBar(lightStatusBar = true)

    ButtonOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.lightButtonColors,
        content = ComposableSingletons.lambda1,
        text = "Continue",
        onClick = {
            model.launchWhatsNewFlow()
        }
    )
}
