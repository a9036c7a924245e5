/*
 * Renders an onboarding screen that lists numbered subscription detail cards inside a scaffold
 * with a title and progress, wrapped in an overlay that carries a Next button. The public screen
 * reads the header, progress and items from the state it is given, reports each resume through
 * onResume, and sends both system back and the scaffold's back button to onBackClicked. Each card
 * pairs a number and a thin vertical line on the left with a title and description on the right.
 */
package app.onboarding.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
private fun SubscriptionDetailCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    index: String
) {
    // IntrinsicSize.Min fixes the row height to its content, so the divider's fillMaxHeight
    // stretches only as tall as the title and description column.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = Color(0x29FFFFFF),
                shape = RoundedCornerShape(24.dp)
            )
            .padding(24.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = index,
                style = ThemeAccessor.typography.titleMedium,
                color = ThemeAccessor.colors.textPrimary,
            )
            Spacer(Modifier.height(8.dp))
            // Vertical line stretched to the card's intrinsic height
            Box(
                modifier = Modifier
                    .background(Color(0x29FFFFFF))
                    .width(1.dp)
                    .fillMaxHeight()
            )
        }

        Spacer(Modifier.width(24.dp))

        Column {
            Text(
                text = title,
                style = ThemeAccessor.typography.titleMedium,
                color = ThemeAccessor.colors.textPrimary,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                style = ThemeAccessor.typography.bodyMedium,
                color = ThemeAccessor.colors.textPrimary,
            )
        }
    }
}

@Composable
fun SubscriptionDetailsScreen(
    modifier: Modifier = Modifier,
    onResume: () -> Unit,
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
    state: SubscriptionDetailsUiState
) {
    BackHandler(onBack = onBackClicked)

    ResumeEffect(onResume)

    // This call runs on every recomposition of the screen, not just once.
    setLightStatusBar(true)

    ButtonOverlay(
        text = "Next",
        onClick = onNextClicked,
        modifier = modifier.fillMaxSize(),
        colors = ButtonColorDefaults.coolGreyButtonColors,
        backgroundColor = ThemeAccessor.colors.primary
    ) {
        OnboardingSettingsScaffold(
            title = state.header,
            progress = state.progress,
            showBackButton = true,
            onBack = onBackClicked
        ) {
            Spacer(Modifier.height(24.dp))
            // The displayed index is i + 1, so the first item shows "1". An empty items list
            // renders only the surrounding spacers.
            state.items.forEachIndexed { i, item ->
                SubscriptionDetailCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = item.title,
                    description = item.description,
                    index = "${i + 1}"
                )
                // Every card, the last one included, is followed by a 16dp gap.
                Spacer(Modifier.height(16.dp))
            }
            // This fixed 150dp tail comes after the last card's gap and is added even when items
            // is empty.
            Spacer(Modifier.height(150.dp))
        }
    }
}
