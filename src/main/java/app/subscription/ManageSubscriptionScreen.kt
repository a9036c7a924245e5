/*
 * Renders a settings page that shows the user's subscription and lets them reach billing contact
 * or unsubscribe. A stateful overload collects the view model's state and forwards its handlers to
 * a stateless overload, which draws everything from the given state and callbacks.
 * SubscriptionCard chooses one of three cards from the state flags. ContactUsText builds a
 * sentence whose link portion is coloured, and the whole sentence responds to taps.
 */
package app.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.subscription.manage.ManageSubscriptionViewModel
import app.subscription.manage.ManageSubscriptionState
import app.settings3.UiStrings
import app.theme.ThemeAccessor
import app.theme.ZingButton
import ui.scaffold.setLightStatusBar as LightStatusBar
import settings.ui.SettingsScaffold
import compose.utils.ResumeEffect

/**
 * Collects the view model's state flow as Compose state, so each emission recomposes the stateless
 * overload below. It then binds the model's methods as the callbacks; note that the contact-us tap
 * goes to onManagePlansClicked.
 */
@Composable
fun ManageSubscriptionScreen(
    modifier: Modifier = Modifier,
    model: ManageSubscriptionViewModel = hiltViewModel()
) {
    val state by model.state.collectAsState()

    ManageSubscriptionScreen(
        modifier = modifier,
        state = state,
        onResume = model::onScreenShown,
        onBackClicked = model::onBackClicked,
        onContactUsClicked = model::onManagePlansClicked,
        onUnsubscribeClicked = model::onUnsubscribeClicked
    )
}

/**
 * Stateless rendering driven entirely by state and callbacks, which lets it be previewed or tested
 * without a view model.
 */
@Composable
fun ManageSubscriptionScreen(
    modifier: Modifier = Modifier,
    state: ManageSubscriptionState?,
    onResume: () -> Unit,
    onBackClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
    onUnsubscribeClicked: () -> Unit
) {
    LightStatusBar(false)
    // Routes the system back gesture to the same callback as the toolbar back action, so both
    // exits behave identically.
    BackHandler(onBack = onBackClicked)
    // Hands onResume to ResumeEffect, which is where the view model's onScreenShown ends up.
    ResumeEffect(onResume)

    SettingsScaffold(
        modifier = modifier,
        title = stringResource(UiStrings.from_your_settings),
        onBackClicked = onBackClicked,
        true,
    ) {
        // While state is null, only the scaffold title and back action are shown, with no card or
        // buttons.
        if (state != null) {
            Spacer(modifier = Modifier.height(16.dp))
            SubscriptionCard(modifier = Modifier.fillMaxWidth(), state = state)

            // A cancelled subscription gets symmetric 24dp padding and no unsubscribe button. An
            // active one gets a smaller bottom gap so the button can follow.
            if (state.isCancelled) {
                ContactUsText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    onClick = onContactUsClicked,
                )
            } else {
                ContactUsText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 16.dp),
                    onClick = onContactUsClicked,
                )
                // Takes all remaining vertical space, pushing the unsubscribe button to the
                // bottom, with 40dp left beneath it.
                Spacer(modifier = Modifier.weight(1f))
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(UiStrings.unsubscribe),
                    onClick = onUnsubscribeClicked,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ThemeAccessor.colors.buttonBackground,
                        contentColor = ThemeAccessor.colors.accent
                    ),
                    contentPadding = PaddingValues(16.dp),
                )

                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

/**
 * Cancellation is checked first, so a cancelled native subscription still shows the cancelled
 * card. Only active subscriptions are split into native and web.
 */
@Composable
private fun SubscriptionCard(
    modifier: Modifier = Modifier,
    state: ManageSubscriptionState
) {
    when {
        state.isCancelled -> {
            CancelledSubscriptionCard(
                modifier = modifier,
                expiresAt = state.expireDate,
            )
        }
        state.isNative -> {
            NativeSubscriptionCard(modifier, state)
        }
        else -> {
            WebSubscriptionCard(modifier, state)
        }
    }
}

@Composable
private fun ContactUsText(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clickable without a ripple indication
    val clickModifier = modifier.composed {
        clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = null,
            onClick = onClick,
        )
    }

    val linkText = stringResource(UiStrings.contact_us)
    // The link text is passed as a format argument so it appears inside the sentence. For example,
    // with "Contact us" inside "Questions? Contact us", start is 11 and end is 21.
    val fullText = stringResource(UiStrings.billing_question, linkText)

    val annotatedString = buildAnnotatedString {
        append(fullText)

        // Highlight the link part inside the full sentence
        val start = fullText.indexOf(linkText)
        val end = start + linkText.length

        addStyle(
            SpanStyle(
                color = ThemeAccessor.colors.accent,
            ),
            start = start,
            end = end
        )
    }

    // The click modifier covers the whole text, not just the coloured span; the accent span
    // overrides textPrimary only within that range.
    Text(
        text = annotatedString,
        clickModifier,
        color = ThemeAccessor.colors.textPrimary,
        style = ThemeAccessor.typography.body,
        textAlign = TextAlign.Start,
    )
}
