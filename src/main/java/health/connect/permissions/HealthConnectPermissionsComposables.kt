/*
 * Draws a Health Connect permissions screen as one padded column: the caller's top content, a
 * headline, one row per permission, a card shown only when Health Connect is not installed, and a
 * privacy text at the bottom. Each permission row shows either a "Set up" button or a switch,
 * chosen by the item's hasSetup flag. None of the clicks change state here; each is passed back
 * through the caller's lambdas. The switch's position comes only from item.isActive, so it stays
 * where it is until the caller supplies new state.
 */
package health.connect.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.ZingButton
import coach.zing.fitness.R
import ui.scaffold.PrivacyPolicyText
import permission.PermissionItemUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * Has no click handling of its own; any click behaviour comes from the modifier the caller passes
 * in, which is applied before the background and padding.
 */
@Composable
private fun HealthConnectNotInstalledCard(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(
                color = ThemeAccessor.colors.surface,
                shape = RoundedCornerShape(24.dp),
            )
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.info),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text column the width left over after both images and spacers, so
        // long text wraps instead of pushing the right image out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = "Not installed or updated",
                style = ThemeAccessor.typography.title,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Install the latest Health Connect app version for the best performance",
                style = ThemeAccessor.typography.body,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Image(
            painter = painterResource(DrawableIds.hc_not_installed),
            contentDescription = null,
        )
    }
}

@Composable
fun HealthConnectPermissionsContent(
    modifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit,
    permissions: ImmutableList<PermissionItemUiState>,
    isInstalled: Boolean,
    onSetupClick: () -> Unit = {},
    onPermissionClick: (String) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(24.dp),
    ) {
        topContent()

        Text(
            text = "Health connect",
            style = ThemeAccessor.typography.headline,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The request lambda is remembered with item.id and onPermissionClick as keys, so a row
        // gets the same lambda across recompositions and a new one only when either key changes.
        permissions.forEachIndexed { index, item ->
            PermissionItem(
                item = item,
                onSetupClick = onSetupClick,
                onRequestClick = remember(item.id, onPermissionClick) { { onPermissionClick(item.id) } },
            )

            // A gap is placed only between rows. With three items, gaps follow indices 0 and 1 but
            // not 2. An empty list draws no rows and no gaps.
            if (index != permissions.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // When Health Connect is not installed, the whole card is the click target for
        // onSettingsClick.
        if (!isInstalled) {
            Spacer(modifier = Modifier.height(24.dp))
            HealthConnectNotInstalledCard(
                modifier = Modifier
                    .fillMaxWidth()
                    // Click without an indication
                    .composed {
                        // remember can only run during composition, and composed provides that
                        // inside a modifier chain, so the interaction source is kept across
                        // recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSettingsClick() },
                        )
                    },
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        // The shown string is the disclaimer followed by the policy text, and the same policy
        // string is passed as the highlight, so the highlighted part is the tail of the text.
        PrivacyPolicyText(
            text = stringResource(R.string.hc_disclaimer_text) + stringResource(R.string.hc_privacy_policy_text),
            highlight = stringResource(R.string.hc_privacy_policy_text),
            onLinkClicked = onLinkClick,
        )
    }
}

/**
 * Every row that has setup receives the same onSetupClick, with no item id, so the caller cannot
 * tell from this callback which row was tapped.
 */
@Composable
private fun PermissionItem(
    modifier: Modifier = Modifier,
    item: PermissionItemUiState,
    onSetupClick: () -> Unit = {},
    onRequestClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(
                color = ThemeAccessor.colors.surfaceVariant,
                shape = RoundedCornerShape(24.dp),
            )
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = ThemeAccessor.typography.title,
        )

        Spacer(modifier = Modifier.width(16.dp))

        // hasSetup takes precedence; when it is true, item.isActive is not shown at all.
        if (item.hasSetup) {
            ZingButton(
                text = "Set up",
                onClick = onSetupClick,
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
            )
        } else {
            Switch(
                checked = item.isActive,
                onCheckedChange = { onRequestClick() },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = ThemeAccessor.colors.primary,
                    uncheckedThumbColor = ThemeAccessor.colors.outline,
                    uncheckedTrackColor = ThemeAccessor.colors.surfaceVariant,
                    uncheckedBorderColor = ThemeAccessor.colors.outlineVariant,
                ),
            )
        }
    }
}
