/*
 * Renders a subscription paywall in Compose. PayWallScreen collects view state from the view model
 * and passes it, with one callback per user action, into PayWallContent. PayWallContent lays out a
 * scrollable column containing a header image, a title, a row of product cards, an optional trial
 * toggle and the terms text. Close, restore and continue controls are layered over that column.
 * PayWallCard draws one product with an optional caption tab, and FreeTrialBlock draws the trial
 * switch. Every action goes straight back to the view model, and the screen holds only layout
 * state: the scroll position and the remembered card-row height.
 */
package paywall

import coach.zing.fitness.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.paywall.PayWallViewModel
import ui.scaffold.ZingAlertIconDialog
import ui.scaffold.ProgressOverlay
import ui.scaffold.TryAgainAlertDialog
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.R as CoreR
import app.theme.ButtonColorDefaults
import app.theme.ZingButton as PrimaryButton
import app.theme.ThemeAccessor

/**
 * Stateless trial row. The label resource is chosen from the checked flag, and the switch reports
 * changes only through onCheckedChange, so what it shows depends entirely on the value the caller
 * passes back in.
 */
@Composable
private fun FreeTrialBlock(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier
            .background(
                ThemeAccessor.colors.cardBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = 24.dp,
                end = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(if (checked) R.string.paywall_trial_enabled else R.string.paywall_trial_disabled),
            style = ThemeAccessor.typography.body,
        )
        // The weighted spacer takes all leftover width, pushing the switch to the end edge
        // whatever the label length.
        Spacer(Modifier.weight(1f))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = ThemeAccessor.colors.accentSelected,
                uncheckedThumbColor = ThemeAccessor.colors.textSecondary,
                uncheckedTrackColor = ThemeAccessor.colors.cardBackground,
                uncheckedBorderColor = ThemeAccessor.colors.outline,
            ),
        )
    }
}

/**
 * Draws one product card. When the caption is non-empty, the outer column paints a coloured
 * backing whose bottom corners (20dp) are rounder than the inner card's clip (16dp), so the
 * caption appears as a tab on top of the card. With an empty caption the outer column adds nothing
 * and only the inner card is drawn.
 */
@Composable
private fun PayWallCard(
    modifier: Modifier = Modifier,
    item: PayWallCardUiState,
    onClick: () -> Unit,
) {
    val caption = item.caption
    Column(
        modifier.then(
            if (caption.isNotEmpty()) {
                Modifier.background(
                    if (item.isSelected) ThemeAccessor.colors.accentSelected else ThemeAccessor.colors.accentIdle,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 20.dp, bottomStart = 20.dp)
                )
            } else {
                Modifier
            }
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (caption.isNotEmpty()) {
            // The caption's vertical padding animates between 2dp and 8dp as selection changes, so
            // the tab above a selected card grows about 12dp taller in total.
            val captionPadding by animateDpAsState(if (item.isSelected) 8.dp else 2.dp)
            Text(
                caption,
                modifier = Modifier.padding(vertical = captionPadding),
                color = ThemeAccessor.colors.textOnAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                style = ThemeAccessor.typography.caption,
            )
        }
        Column(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .composed {
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(interactionSource, indication) { onClick() }
                }
                .background(
                    if (item.isSelected) ThemeAccessor.colors.textOnAccent else ThemeAccessor.colors.cardBackground,
                    shape = RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp)
                )
                .then(
                    if (item.isSelected) {
                        Modifier.border(2.dp, ThemeAccessor.colors.accentSelected, RoundedCornerShape(16.dp))
                    } else {
                        Modifier
                    }
                )
                .padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                item.period,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.titleSmall,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                item.price,
                color = ThemeAccessor.colors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                style = ThemeAccessor.typography.bodySmall,
            )
            Text(
                item.billingCycle,
                color = ThemeAccessor.colors.textSecondary,
                fontSize = 10.sp,
                lineHeight = 20.sp,
                style = ThemeAccessor.typography.bodySmall,
            )
        }
    }
}

/**
 * Lays out the paywall inside a BoxWithConstraints. The scrolling column is drawn first, and the
 * close button, restore button and bottom continue area are drawn after it, so they sit above it
 * in the Box and stay fixed while the content scrolls.
 */
@Composable
private fun PayWallContent(
    modifier: Modifier = Modifier,
    state: PaywallViewState,
    onCardClicked: (String) -> Unit,
    onRestorePurchaseClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onTrialClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    BoxWithConstraints(modifier) {
        // Spacing depends on the available height.
        val bottomSpacing = if (maxHeight > 900.dp) 0.dp else 250.dp
        val sectionSpacing = if (maxHeight > 900.dp) 40.dp else 24.dp

        Column(
            Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                Image(
                    painterResource(R.drawable.paywall_header),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // graphicsLayer translation moves only the drawing, not the layout. The overlay
                // therefore hangs 16dp below the header box without pushing the title down.
                if (state.isChallengeActive) {
                    Image(
                        painterResource(CoreR.drawable.header_overlay),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .graphicsLayer { translationY = 16.dp.toPx() },
                    )
                }
            }
            Spacer(Modifier.height(sectionSpacing))
            Text(
                stringResource(R.string.paywall_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(Modifier.height(sectionSpacing))

            // The row keeps the largest height it has measured.
            var rowHeight by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current

            Row(
                Modifier
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp and keeps the maximum seen so
                        // far. defaultMinSize then holds the row at that height, so when a caption
                        // animates from 8dp back to 2dp the content below does not jump up. On the
                        // first pass rowHeight is 0dp, so no minimum applies until one layout has
                        // been reported.
                        rowHeight = maxOf(rowHeight, density.run { it.size.height.toDp() })
                    }
                    .defaultMinSize(minHeight = rowHeight)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card gets weight 1f, so all cards share the row width equally after the
                // 10dp gaps. A click reports the card's id, not its index.
                state.cards.forEach {
                    PayWallCard(
                        modifier = Modifier.weight(1f),
                        item = it,
                        onClick = {
                            onCardClicked(it.id)
                        },
                    )
                }
            }
            if (state.isTrialVisible) {
                Spacer(Modifier.height(16.dp))
                FreeTrialBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    checked = state.isTrialSelected,
                    onCheckedChange = {
                        onTrialClicked()
                    },
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.paywall_terms),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.footnote,
            )
            Spacer(Modifier.height(bottomSpacing))
        }
        // The close icon appears only when the state allows closing. It is aligned to the Box's
        // default top-start corner, padded below the status bar.
        if (state.canClose) {
            Image(
                painterResource(CoreR.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 24.dp, top = 20.dp)
                    .clip(CircleShape)
                    .composed {
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(interactionSource, indication) { onCloseClicked() }
                    },
            )
        }
        // The restore button sits in the top-end corner, padded below the status bar, and calls
        // onRestorePurchaseClicked.
        PrimaryButton(
            Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 20.dp, end = 24.dp),
            stringResource(R.string.paywall_restore),
            onRestorePurchaseClicked,
            colors = ButtonColorDefaults.outlineColors,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        )
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // drawBehind is applied before the horizontal padding, so the white rectangle starts
            // at half the measured height and spans the full width. The button itself is inset by
            // 24dp on each side.
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // Fills the lower half of the area behind the button.
                        drawRect(
                            Color.White,
                            topLeft = Offset(0f, size.height / 2f),
                            size = Size(size.width, size.height),
                        )
                    }
                    .padding(horizontal = 24.dp),
                stringResource(R.string.paywall_continue),
                onContinueClicked,
                colors = ButtonDefaults.buttonColors(
                    ThemeAccessor.colors.accentSelected,
                    ThemeAccessor.colors.textOnAccent,
                ),
                contentPadding = PaddingValues(vertical = 16.dp),
            )
            // Fixed 40dp gap under the continue button, placed inside the navigation-bar padding.
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Entry point. It obtains the view model through Hilt by default, routes back presses and every UI
 * action to it, and shows overlays and dialogs from state flags. Each flag is checked on its own,
 * so several dialogs can be emitted at once if more than one flag is true.
 */
@Composable
fun PayWallScreen(
    modifier: Modifier = Modifier,
    model: PayWallViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // A default PaywallViewState is shown until the flow emits its first value.
    val state by model.stateFlow.collectAsState(PaywallViewState())
    // System back goes to onBackClicked rather than popping the screen directly.
    BackHandler(onBack = model::onBackClicked)
    PayWallContent(
        modifier = modifier.fillMaxSize(),
        state = state,
        onCardClicked = model::selectProduct,
        onRestorePurchaseClicked = model::connectBilling,
        onContinueClicked = model::onPurchaseClicked,
        onTrialClicked = model::toggleTrialEnabled,
        onCloseClicked = model::onCloseClicked,
    )
    // While loading, a full-size progress overlay is emitted after the content.
    if (state.isLoading) {
        ProgressOverlay(
            modifier = Modifier.fillMaxSize(),
        )
    }
    // Shown when there are no active subscriptions. OK calls onContinueClicked, dismissing clears
    // the error state, and the cancel callback does nothing.
    if (state.isNoActiveSubscriptions) {
        ZingAlertIconDialog(
            title = stringResource(CoreR.string.error_title),
            description = stringResource(CoreR.string.error_message),
            okText = stringResource(CoreR.string.ok),
            cancelText = "",
            icon = CoreR.drawable.ic_error,
            onOkClick = model::onContinueClicked,
            onCancelClick = {},
            onDismiss = model::clearErrorState,
        )
    }
    // Shown after a successful restore. It uses the same OK and dismiss handlers as the dialog
    // above, so both OK buttons lead to onContinueClicked.
    if (state.isRestoreSuccess) {
        ZingAlertIconDialog(
            title = stringResource(R.string.paywall_info_dialog_title),
            description = stringResource(R.string.paywall_info_dialog_message),
            okText = stringResource(CoreR.string.ok),
            cancelText = "",
            icon = R.drawable.paywall_info_dialog_icon,
            onOkClick = model::onContinueClicked,
            onCancelClick = {},
            onDismiss = model::clearErrorState,
        )
    }
    // Generic error dialog. OK calls onContinueClicked, while both cancel and dismiss call
    // clearErrorState.
    if (state.isError) {
        TryAgainAlertDialog(
            onOkClick = model::onContinueClicked,
            onDismiss = model::clearErrorState,
            onCancelClick = model::clearErrorState,
        )
    }
}
