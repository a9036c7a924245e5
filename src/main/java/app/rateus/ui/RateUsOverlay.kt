/*
 * Runs the rate-us flow by collecting the view model's UI state and showing a prompt dialog and a
 * star-rating dialog from their visibility flags, sending every user action back to the view
 * model. Three effects react to state: initialization runs on entry, the in-app review request
 * starts when launchReviewFlow turns true, and the model is reset and the caller is notified when
 * isDismissed turns true.
 */
package app.rateus.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.permissions.rememberInAppReviewManager
import coach.zing.fitness.feature.rateus.viewmodel.RateUsViewModel
import logging.Logger
import ui.ratesus.RateUsUiState

@Composable
fun RateUsOverlay(
    model: RateUsViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // The default RateUsUiState() is what the screen renders until uiState emits its first value.
    val state by model.uiState.collectAsState(RateUsUiState())
    // The cast throws unless this composable is hosted where the local context is an Activity,
    // which the review request needs.
    val activity = LocalContext.current as Activity
    val reviewManager = rememberInAppReviewManager()

    // Re-runs each time isDismissed changes but acts only when it becomes true, resetting the
    // model before handing control back through onDismiss.
    LaunchedEffect(state.isDismissed) {
        if (state.isDismissed) {
            Logger.tag("RateUs").log("Launched effect isDismissed")
            model.reset()
            onDismiss()
        }
    }

    // The Unit key makes initialization run once each time this overlay enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        Logger.tag("RateUs").log("Screen Init")
        model.initialize()
    }

    LaunchedEffect(key1 = state.launchReviewFlow) {
        if (state.launchReviewFlow) {
            // The review request passes model.onDismiss as one callback and model::logError as the
            // other.
            reviewManager.request(
                activity,
                { model.onDismiss() },
                model::logError
            )
        }
    }

    // The two dialogs are checked independently, so both show together if both flags are set.
    if (state.dialog.isVisible) {
        RateUsDialog(
            state = state.dialog,
            onFiveStarClick = { model.onStarsRated() },
            onFeedbackClick = { model.onSendFeedback() },
            onDismiss = { model.onDismiss() }
        )
    }
    if (state.starsDialog.isVisible) {
        RateUsStarsDialog(
            state = state.starsDialog,
            onStarClick = { model.onStarsSelected(it) },
            onOkClick = { model.onRatingSubmitted() },
            onCancelClick = { model.onNotNow() },
            onDismiss = { model.onDismiss() }
        )
    }
}
