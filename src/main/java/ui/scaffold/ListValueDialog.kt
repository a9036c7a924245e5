/*
 * Shows a single-choice list inside ZingAlertDialog, with one row per item holding a radio button
 * and the item's text. Tapping a row moves the local selection, and OK passes whichever index is
 * selected at that moment to onOkClick. The selection lives only in this composable's remembered
 * state, so it starts at initialIndex and is lost when the dialog leaves composition. Cancel and
 * dismiss are passed straight through and carry no index.
 */
package ui.scaffold

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ListValueDialog(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    items: List<String>,
    initialIndex: Int,
    onOkClick: (selectedIndex: Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Seeded once from initialIndex; because remember has no key, a later change to initialIndex
    // while the dialog is shown does not reset the choice. An index outside items leaves every
    // radio button unselected and is still handed to onOkClick unchanged.
    var selectedIndex by remember { mutableStateOf(initialIndex) }
    // The OK lambda reads selectedIndex when it is tapped, so it reports the latest choice rather
    // than the initial one.
    ZingAlertDialog(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        onOkClick = { onOkClick(selectedIndex) },
        onCancelClick = onCancelClick,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding goes only between rows: the first row has no top padding and the last has no
            // bottom padding, so neighbouring rows sit 32 dp apart (16 + 16). A single item gets
            // zero on both sides. The whole row is the tap target, and it shows no ripple.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .padding(
                            top = if (index == 0) 0.dp else 16.dp,
                            bottom = if (index == items.lastIndex) 0.dp else 16.dp
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = { selectedIndex = index }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the button takes no input of its own; taps reach the
                    // row's clickable, and the checked state just follows selectedIndex.
                    RadioButton(
                        selected = index == selectedIndex,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = ThemeAccessor.colors.radioSelected,
                            unselectedColor = ThemeAccessor.colors.radioUnselected
                        )
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    Text(text = item, style = ThemeAccessor.typography.listItem)
                }
            }
        }
    }
}
