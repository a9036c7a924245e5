/*
 * Builds a stateless consent screen as one vertical column: a centered image, a centered title, a
 * description drawn through PrivacyPolicyText, and a checkbox row. The checkbox's ticked state
 * comes only from the caller's checked parameter. The checkbox and its label both just report taps
 * through onCheckboxClick, so the caller must flip its own state for the tick to change.
 * onLinkClicked is handed to PrivacyPolicyText unchanged.
 */
package ui.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme.ThemeAccessor

@Composable
fun PrivacyScreenContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    checkboxText: String,
    checked: Boolean,
    onLinkClicked: OnLinkClicked,
    onCheckboxClick: OnClick,
) {
    // Only the caller's modifier is applied here. The children build their own from a fresh
    // Modifier, so caller padding or size affects the column as a whole.
    Column(
        modifier = modifier,
    ) {
        // The fixed gaps of 47, 86, 16 and 40 dp set the vertical spacing between the image, the
        // title, the description and the checkbox row.
        Spacer(modifier = Modifier.height(47.dp))

        // align is the ColumnScope modifier, so only this image is centered horizontally while the
        // column's other children keep default alignment. A null contentDescription marks it as
        // decorative.
        Image(painterResource(DrawableIds.drawableId27), contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.height(86.dp))

        // fillMaxWidth is needed for TextAlign.Center to center the title across the whole column
        // instead of within the text's own width.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.foreground,
            style = ThemeAccessor.typography.title,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The fixed phrase is passed as the highlight, and the style is the body typography copied
        // with the foreground color and centered alignment.
        PrivacyPolicyText(
            modifier = Modifier,
            text = description,
            highlight = "Privacy Policy",
            style = ThemeAccessor.typography.body.copy(
                color = ThemeAccessor.colors.foreground,
                textAlign = TextAlign.Center,
            ),
            onLinkClicked = onLinkClicked,
        )

        Spacer(modifier = Modifier.height(40.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The new Boolean from onCheckedChange is ignored, so the box only changes when the
            // caller passes a different checked value.
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckboxClick() },
                colors = CheckboxDefaults.colors(
                    checkedColor = ThemeAccessor.colors.accent,
                ),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the label the row width left after the checkbox and the 8 dp
            // spacer, so long text wraps inside the row. The clickable modifier turns the label
            // into a second tap target without a ripple.
            Text(
                text = checkboxText,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // This is the same callback as the checkbox, so tapping either one
                        // produces one identical event.
                        onCheckboxClick()
                    },
                color = ThemeAccessor.colors.foreground,
                style = ThemeAccessor.typography.body,
            )
        }
    }
}
