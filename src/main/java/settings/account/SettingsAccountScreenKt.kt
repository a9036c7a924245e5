/*
 * Renders the account settings screen from the view model's UI state: the user's email, a
 * reset-password row, and Sign Out and Delete Account buttons. Every tap, back press and dialog
 * button is passed to the view model as a method reference, so the screen decides nothing itself.
 * The view model answers by changing flags in its state, and each flag shows or hides one dialog
 * or overlay below. A private helper lays out each row with an optional caption, the row's
 * content, and a divider.
 */
package settings.account

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account2.DeleteAccountScreen
import app.resources.CoreDrawableIds
import app.resources.DrawableIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.theme.ZingButton
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.settings.account.SettingsAccountViewModel
import settings.ui.SettingsScaffold
import ui.scaffold.ProgressOverlay
import ui.scaffold.ZingAlertDialog
import ui.scaffold.ZingAlertIconDialog
import ui.scaffold.setLightStatusBar

@Composable
fun SettingsAccountScreen(
    modifier: Modifier = Modifier,
    model: SettingsAccountViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // The delegate reads the collected value, so any new uiState recomposes the screen and
    // rechecks every flag below.
    val state by model.uiState.collectAsState()

    ResumeEffect(model::onScreenViewed)
    // System back goes to the same handler as the toolbar back arrow, so both paths end in the
    // same view model logic.
    BackHandler(onBack = model::onBackPressed)

    SettingsScaffold(
        modifier = modifier,
        title = "Account",
        onBackClicked = model::onBackPressed,
        scrollable = false,
        content = {
            SettingsAccountItem(
                modifier = Modifier.fillMaxWidth(),
                title = "Email"
            ) {
                Text(
                    text = state.email,
                    style = ThemeAccessor.typography.body
                )
            }

            SettingsAccountItem(
                modifier = Modifier
                    .fillMaxWidth()
                    // Clickable with the theme's indication and a remembered interaction source
                    .composed {
                        // Building the clickable inside composed lets the row read LocalIndication
                        // and remember its own interaction source. Without remember, each
                        // recomposition would create a new source and drop any pressed state in
                        // progress.
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(interactionSource, indication) { model.onResetPasswordClicked() }
                    }
                    .padding(top = 16.dp),
                title = ""
            ) {
                Text(
                    text = "Reset password",
                    style = ThemeAccessor.typography.action
                )
            }
            Spacer(Modifier.weight(1f))
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Sign Out",
                onClick = model::onSignOutClicked,
                contentPadding = PaddingValues(vertical = 16.dp)
            )
            Spacer(Modifier.height(8.dp))
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Delete Account",
                onClick = model::onDeleteAccountClicked,
                colors = ButtonColorDefaults.coolGreyButtonColors,
                contentPadding = PaddingValues(vertical = 16.dp)
            )
            Spacer(Modifier.height(40.dp))
        }
    )
    // Confirm calls confirmSignOut. Cancel and an outside dismiss both call hideSignOutDialog, so
    // either way of leaving the dialog clears the same flag.
    if (state.isSignOutDialogVisible) {
        ZingAlertDialog(
            title = "Sign out of your account?",
            subtitle = "",
            description = "Are you sure? To get more accurate data, you must be registered.",
            okText = "Sign Out",
            cancelText = "Cancel",
            onOkClick = model::confirmSignOut,
            onCancelClick = model::hideSignOutDialog,
            onDismiss = model::hideSignOutDialog
        )
    }

    // Cancel and dismiss here call dismissResetPasswordDialogs, the same handler the mail-sent
    // dialog below uses. One call therefore serves whichever reset dialog is showing.
    if (state.isResetPasswordDialogVisible) {
        ZingAlertDialog(
            title = "Reset password",
            subtitle = "",
            description = "Do you confirm that you would like to reset your password?",
            okText = "Confirm",
            cancelText = "Cancel",
            onOkClick = model::sendPasswordReset,
            onCancelClick = model::dismissResetPasswordDialogs,
            onDismiss = model::dismissResetPasswordDialogs
        )
    }

    // Shown after the reset request, while its own flag is set. Every button and dismissal routes
    // to dismissResetPasswordDialogs.
    if (state.isResetPasswordMailSentDialogVisible) {
        ZingAlertIconDialog(
            title = "Password Reset",
            description = buildAnnotatedString {
                append("An email has been sent to ")
                // Only the email inside the sentence is bold. The text around it stays in the
                // dialog's default weight.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.email)
                }
                append(" with instructions for resetting your password.")
            },
            icon = DrawableIds.emailSent,
            onOkClick = model::dismissResetPasswordDialogs,
            onCancelClick = model::dismissResetPasswordDialogs,
            onDismiss = model::dismissResetPasswordDialogs
        )
    }
    // Crossfade keeps composing the outgoing content during the fade. When the flag turns false,
    // the overlay fades out instead of vanishing at once.
    Crossfade(targetState = state.showDeleteAccountOverlay) { visible ->
        if (visible) {
            // The overlay gets the whole size and model::refreshBradaVel as its second argument.
            DeleteAccountScreen(Modifier.fillMaxSize(), model::refreshBradaVel)
        }
    }
    // Both delete dialogs share the same confirm and dismiss handlers and differ only in their
    // wording. The view model's flags decide which of the two appears.
    if (state.showDeleteAccountDialog) {
        ZingAlertIconDialog(
            title = "Delete Your Account",
            description = "Are you sure? Permanently deleting your account will erase all data associated with it. Once completed, this action cannot be undone.",
            okText = "Delete",
            cancelText = "Cancel",
            icon = CoreDrawableIds.warning,
            onOkClick = model::confirmDeleteAccount,
            onCancelClick = model::dismissDeleteAccountDialog,
            onDismiss = model::dismissDeleteAccountDialog
        )
    }
    if (state.showDeleteAccountWithSubscriptionDialog) {
        ZingAlertIconDialog(
            title = "Deleting your account will erase all your data, and cannot be undone.",
            description = "Please note that subscriptions purchased on the Google Play need to be canceled via the Google Play, even if you delete your account.",
            okText = "Ok",
            cancelText = "Cancel",
            icon = CoreDrawableIds.warning,
            onOkClick = model::confirmDeleteAccount,
            onCancelClick = model::dismissDeleteAccountDialog,
            onDismiss = model::dismissDeleteAccountDialog
        )
    }
    // While isLoading is true, a full-size progress overlay is composed. It is the last block in
    // this function.
    if (state.isLoading) {
        ProgressOverlay(Modifier.fillMaxSize())
    }
}

/**
 * Wraps one row's content in a column. It adds a caption, a fixed 16 dp gap and a full-width
 * themed divider, so every item has the same spacing.
 */
@Composable
private fun SettingsAccountItem(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // An empty title skips both the caption and its 8 dp spacer. The reset-password row relies
        // on this, so its text starts at the top of the item.
        if (title.isNotEmpty()) {
            // The caption is shown in upper case: "Email" is displayed as EMAIL in the secondary
            // text colour.
            Text(
                text = title.uppercase(),
                style = ThemeAccessor.typography.caption,
                color = ThemeAccessor.colors.textSecondary
            )
            Spacer(Modifier.height(8.dp))
        }
        content()
        Spacer(Modifier.height(16.dp))
        Divider(modifier = Modifier.fillMaxWidth(), color = ThemeAccessor.colors.divider)
    }
}
