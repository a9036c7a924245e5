/*
 * Renders a confirmation screen with a fixed back arrow above a scrolling column of illustration,
 * title, description, a message with the user's email in bold, and a button that opens mail apps.
 * The public overload reads the email from UnsubscribeViewModel's state flow and binds the model's
 * handlers and the context's openMailApps. The private overload holds no state and only calls the
 * lambdas it receives. The button notifies the model before it launches the mail apps.
 */
package unsubscribe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.measurement.openMailApps
import app.resources.DrawableIds
import app.resources.SettingsIcons
import app.settings3.UiStrings
import app.theme.ThemeAccessor
import app.theme.ZingButton
import coach.zing.fitness.feature.settings.subscription.unsubscribe.UnsubscribeViewModel
import compose.utils.ResumeEffect
import ui.scaffold.setLightStatusBar

@Composable
fun UnsubscribeScreen(
    modifier: Modifier = Modifier,
    model: UnsubscribeViewModel = hiltViewModel(),
) {
    // The context is read during composition so openMailApps can be bound to it as a plain
    // callback.
    val context = LocalContext.current
    // collectAsState recomposes this function whenever emailState emits, so the bold email text
    // always shows the latest value.
    val email by model.emailState.collectAsState()
    // Each handler is a bound method reference, so the private overload never touches the view
    // model or context directly.
    UnsubscribeScreen(
        modifier = modifier,
        email = email,
        onCheckEmailDismissed = model::onCheckEmailDismissed,
        onOpenEmailClick = model::onOpenEmailClick,
        onOpenMailApps = context::openMailApps,
        onBackClick = model::onBackClick,
    )
}

/**
 * Takes all state and events as parameters, which keeps the layout independent of Hilt and the
 * view model.
 */
@Composable
private fun UnsubscribeScreen(
    modifier: Modifier = Modifier,
    email: String,
    onCheckEmailDismissed: () -> Unit,
    onOpenEmailClick: () -> Unit,
    onOpenMailApps: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Receives model::onCheckEmailDismissed from the public overload, so that view model handler
    // runs on every resume.
    ResumeEffect(onCheckEmailDismissed)
    // Runs on every composition rather than inside an effect.
    setLightStatusBar(true)

    // background comes before statusBarsPadding, so the surface colour also fills the area under
    // the status bar.
    Column(
        modifier = modifier
            .background(color = ThemeAccessor.colors.surface)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sits outside the scrolling column, so it stays in place while the content below scrolls.
        Icon(
            painter = painterResource(SettingsIcons.backArrow),
            contentDescription = null,
            // Back arrow is clickable without a ripple
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp)
                .composed {
                    // composed lets remember run inside the modifier chain, keeping one
                    // interaction source across recompositions; ClickActionWrapper adapts
                    // onBackClick to the click callback.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ClickActionWrapper(onBackClick),
                    )
                },
            tint = ThemeAccessor.colors.onSurface
        )
        // Horizontal padding is applied before verticalScroll, so the 24.dp inset stays fixed and
        // only vertical content scrolls.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = DrawableIds.emailSent),
                contentDescription = null,
            )
            Text(
                text = stringResource(UiStrings.title),
                style = ThemeAccessor.typography.titleLarge,
                color = ThemeAccessor.colors.onSurface,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(UiStrings.description),
                style = ThemeAccessor.typography.bodyMedium,
                color = ThemeAccessor.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The email is substituted into the formatted string resource, and the result is
            // searched for it below.
            val bodyText = stringResource(UiStrings.emailSent, email)
            // Highlights the email address inside the message
            Text(
                text = buildAnnotatedString {
                    append(bodyText)
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = bodyText.indexOf(email),
                        end = bodyText.indexOf(email) + email.length,
                    )
                },
                style = ThemeAccessor.typography.bodyMedium,
                color = ThemeAccessor.colors.onSurface,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(40.dp))

            // Material buttonColors takes the background colour first, then the content colour, so
            // the button is primary with onSurface text.
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(UiStrings.openEmail),
                onClick = {
                    onOpenEmailClick()
                    onOpenMailApps()
                },
                colors = ButtonDefaults.buttonColors(
                    ThemeAccessor.colors.primary,
                    ThemeAccessor.colors.onSurface,
                ),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            )
        }

    }
}
