/*
 * Renders a selectable list of body-type rows inside the onboarding scaffold and sends taps and
 * back presses to BodyTypeViewModel. The screen collects the model's uiState and draws one
 * BodyTypeItem per entry, in list order, passing each row's id to selectBodyTypeById when it is
 * tapped. Each row's look depends only on its isSelected flag: the colours swap, and a checkbox
 * appears only on the selected row. The system back gesture and the scaffold's back button both
 * call onBackClicked.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import app.onboarding.OnboardingSettingsScaffold
import ui.scaffold.setLightStatusBar
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.organic.BodyTypeViewModel

/**
 * Stateless row with the whole row as the tap target; it holds no selection of its own, so a tap
 * only shows once the model emits a state with a changed isSelected.
 */
@Composable
private fun BodyTypeItem(
    modifier: Modifier = Modifier,
    item: BodyTypeItemUiState,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = if (item.isSelected) {
                    ThemeAccessor.colors.primary
                } else {
                    ThemeAccessor.colors.surface
                },
            )
            .composed {
                // Clickable without an indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(item.image),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(ThemeAccessor.colors.onPrimary)
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = item.title,
            color = if(item.isSelected) {
                ThemeAccessor.colors.onPrimary
            } else {
                ThemeAccessor.colors.primary
            },
            style = ThemeAccessor.typography.bodyLarge
        )
        // The Checkbox is always drawn as checked and only exists for the selected row.
        if(item.isSelected) {
            // A weighted spacer takes up the leftover width, which pushes the checkbox to the
            // row's end.
            Spacer(Modifier.weight(1f))
            Checkbox(
                checked = true,
                onCheckedChange = { onClick() },
                modifier = Modifier.padding(end = 16.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = ThemeAccessor.colors.onPrimary,
                    checkmarkColor = ThemeAccessor.colors.primary
                ),
            )
        }
    }
}

@Composable
fun BodyTypeScreen(modifier: Modifier = Modifier, model: BodyTypeViewModel = hiltViewModel()) {
    setLightStatusBar(false)

    // Each new uiState value recomposes the screen, updating both the progress bar and the rows.
    val uiState by model.uiState.collectAsState()

    ResumeEffect(model::trackScreenView)

    // Uses the same handler as the scaffold's onBack, so both back paths behave the same.
    BackHandler(onBack = model::onBackClicked)

    OnboardingSettingsScaffold(
        modifier = modifier,
        title = "How Do You See Your Body?",
        progress = uiState.progress,
        onBack = model::onBackClicked
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // A plain forEach composes every row at once rather than lazily, and a 4dp gap follows
        // every row, including the last.
        uiState.items.forEach {
            BodyTypeItem(
                modifier = Modifier.fillMaxWidth(),
                item = it,
                onClick = {
                    model.selectBodyTypeById(it.id)
                }
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
