/*
 * Draws the app settings screen from the view model's uiState. A sign-up banner appears only when
 * signed out, then a header, one row per item (id 0 gets the account layout), a logo and an info
 * caption. A loading spinner and a retry dialog are layered over the scaffold, both read from
 * manageSubscriptionUiState. Every user action is forwarded to a view model method, and the screen
 * holds no state of its own apart from click interaction sources.
 */
package app.settings

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.settings.settings.AppSettingsViewModel
import settings.ui.EquipmentUi
import settings.ui.SettingsItem
import settings.ui.SettingsScaffold
import settings.resources.SettingsDrawableIds
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import ui.scaffold.setLightStatusBar
import ui.scaffold.TryAgainAlertDialog
import compose.utils.ResumeEffect as OnResumeEffect

@Composable
fun AppSettingsScreen(
    modifier: Modifier = Modifier,
    model: AppSettingsViewModel = hiltViewModel(),
) {
    setLightStatusBar(lightStatusBar = false)

    // collectAsState subscribes to the flow and recomposes the screen on every emitted state, so
    // all branches below read the latest snapshot.
    val uiState by model.uiState.collectAsState()

    // Intercepts system back so that it takes the same onBackClicked path as the toolbar back
    // button passed to the scaffold.
    BackHandler { model.onBackClicked() }

    OnResumeEffect { model.onLogout() }

    SettingsScaffold(
        modifier = modifier,
        title = "App Settings",
        onBackClicked = { model.onBackClicked() }
    ) {
        // When signed in, the banner and its 24dp gap are both skipped, so the header moves to the
        // top.
        if(!uiState.isSignedIn) {
            SignUpBlock(modifier = Modifier.fillMaxWidth(), onClick = { model.onSignUpClicked() })

            Spacer(Modifier.height(24.dp))
        }

        Text(
            text = "ACME",
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.headline
        )

        // Rows keep the order of uiState.items, and both branches report clicks by item.id, so the
        // view model tells rows apart only by id.
        uiState.items.forEach { item ->
            // The item with id 0 is shown as the account row
            when (item.id) {
                0 -> SettingsAccountItem(
                    item = item,
                    onClick = { model.onMenuItemClicked(item.id) },
                )
                else -> SettingsItem(
                    item = item,
                    onClick = { model.onMenuItemClicked(item.id) }
                )
            }
        }

        Spacer(Modifier.height(40.dp))

        // align(Alignment.CenterHorizontally) is a ColumnScope member, so this compiles only
        // because the scaffold's content lambda has a column receiver.
        Image(
            painter = painterResource(DrawableIds.logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = uiState.info,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.caption,
            textAlign = TextAlign.Center,
        )
    }

    // Declared after the scaffold rather than inside its content, so the spinner and dialog do not
    // take part in the settings column layout.
    AnimatedVisibility(visible = uiState.manageSubscriptionUiState.isLoading) {
        CircularProgressIndicator()
    }

    // OK retries through onWebPortalRequested, while cancel and outside dismissal both call
    // dismissDialog, so the dialog stays until the view model clears isError.
    if (uiState.manageSubscriptionUiState.isError){
        TryAgainAlertDialog(
            onOkClick = { model.onWebPortalRequested() },
            onCancelClick = { model.dismissDialog() },
            onDismiss = { model.dismissDialog() }
        )
    }
}

/**
 * Lays out icon, title, a right-aligned value and an arrow, with the whole row clickable, followed
 * by a full-width divider.
 */
@Composable
private fun ColumnScope.SettingsAccountItem(
    modifier: Modifier = Modifier,
    item: EquipmentUi,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clickableWithIndication(onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(SettingsDrawableIds.account),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = item.title,
            modifier = Modifier,
            maxLines = 1,
            style = ThemeAccessor.typography.body
        )

        // The weighted spacer only gets leftover width, so with a long value it shrinks to zero.
        // This fixed 16dp then stays as the minimum gap, and the value ellipsizes instead.
        Spacer(Modifier.width(16.dp))

        Spacer(Modifier.weight(1f))

        // A null value shows as empty text, so the arrow keeps its position at the end.
        Text(
            text = item.value ?: "",
            modifier = Modifier,
            color = ThemeAccessor.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.label
        )

        Spacer(Modifier.width(16.dp))

        Image(
            painter = painterResource(DrawableIds.arrowRight),
            contentDescription = null,
            modifier = Modifier
        )
    }

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = ThemeAccessor.colors.divider
    )
}

/**
 * Rounded banner in which only the Sign Up pill reacts to clicks, not the whole row.
 */
@Composable
private fun SignUpBlock(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Color(0xFFFEF2CD))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(SettingsDrawableIds.saveProgress),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = "Save your progress!",
            style = ThemeAccessor.typography.body
        )

        Spacer(Modifier.weight(1f))

        // Modifier order matters here. Clipping comes before background so the fill is rounded,
        // and before clickable so the ripple stays inside the pill. Padding comes last, so the
        // touch area includes it.
        Text(
            text = "Sign Up",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeAccessor.colors.buttonBackground)
                .clickableWithIndication(onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = ThemeAccessor.typography.button
        )
    }
}

// Clickable with its own interaction source and the current indication
private fun Modifier.clickableWithIndication(onClick: () -> Unit): Modifier = composed {
    // composed gives remember a composition context, so each element using this modifier keeps one
    // interaction source across recompositions, not a new one per call.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        onClick = { onClick() },
    )
}
