/*
 * Renders the screen shown after a sign-in email is sent, reading the address from
 * CheckEmailViewModel's emailState and sending every user action back to that model. The mail
 * button opens the inbox and then records the send, the back key goes to goBack, the "Change" line
 * goes to dismiss, and navigateToLogin is handed to ResumeEffect. The light status bar is
 * requested both before and after the layout is emitted.
 */
package app.auth.routes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import app.measurement.openInbox
import coach.zing.fitness.presentation.authorization.CheckEmailViewModel
import app.resources.DrawableIds
import app.theme.ZingButton
import app.theme.ThemeAccessor as ZingTheme
import ui.scaffold.setLightStatusBar
import coach.zing.core.compose.utils.clickable

/**
 * The model defaults to a Hilt-provided instance from the current ViewModelStoreOwner, so callers
 * usually pass only a modifier.
 */
@Composable
fun CheckEmailScreen(modifier: Modifier = Modifier, model: CheckEmailViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // emailState is collected as Compose state, so both address texts below recompose when it
    // changes, and a null value shows as an empty string.
    val emailText by model.emailState.collectAsState()


    // The inbox is opened before markEmailSent, so if openInbox throws, the model is never told
    // the email was sent.
    val onActionButton: () -> Unit = {
        context.openInbox()
        model.markEmailSent()
    }
    // The system back gesture is intercepted here and goes to goBack instead of popping the back
    // stack directly.
    BackHandler(onBack = model::goBack)
    // navigateToLogin is passed to ResumeEffect rather than called in the composable body, so it
    // does not run on every recomposition.
    ResumeEffect(model::navigateToLogin)

    setLightStatusBar(true)
    val colors = ZingTheme.colors
    Column(
        modifier = modifier
                .background(colors.background)
                .padding(horizontal = 24.dp).systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(80.dp))
        Image(
            painter = painterResource(id = DrawableIds.signup_check),
            contentDescription = null,
        )
        Text(text = "Check Your Email", color = colors.primaryText, style = ZingTheme.typography.title)
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Sign in by tapping the button in the email we sent to",
            color = colors.secondaryText,
            style = ZingTheme.typography.subtitle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = emailText.orEmpty(),
            color = colors.primaryText,
            style = ZingTheme.typography.headline,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(40.dp))
        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Open Mail App",
            onClick = onActionButton,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colors.buttonBackground,
                contentColor = colors.primaryText,
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        )
        // Weight 1 makes this spacer take all leftover height, which pins the change-address and
        // spam texts to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // The whole row is clickable and calls dismiss, not only the underlined address.
        Text(
            text = buildAnnotatedString {
                // With a null email this line reads just "Change " followed by an empty underlined
                // span.
                append("Change ")
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(emailText.orEmpty())
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { model.dismiss() },
            color = colors.primaryText,
            style = ZingTheme.typography.headline,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Check your spam and promotions folders  if you can’t see the email, or click here to resend.",
            color = colors.secondaryText,
            style = ZingTheme.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
    setLightStatusBar(true)
}
