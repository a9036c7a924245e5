/*
 * Draws a screen with a fixed 76dp header above a vertically scrolling column that holds a large
 * headline and one EquipmentEnvironmentSection for each entry in state.sections. The header has a
 * back icon, a centred title and a select action on the right. Those taps and item taps go
 * straight to the caller's callbacks, and the screen keeps no selection state. The scroll state
 * feeds a derived flag that fades the header title in once the headline has scrolled under the
 * header, so the scroll column and the header title share that one scroll position.
 */
package equipment.environment

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import equipment.environment2.EquipmentEnvironmentUiState
import app.theme.ThemeAccessor
import coach.zing.fitness.R

@Composable
fun EquipmentEnvironmentScreen(
    modifier: Modifier = Modifier,
    title: String,
    state: EquipmentEnvironmentUiState,
    onItemClicked: (String) -> Unit,
    onSelectClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Header title appears once the content has scrolled past the header height
    val showTitleThreshold = with(density) { 76.dp.toPx() }
    // Wrapping the comparison in derivedStateOf means readers of showTitle recompose only when the
    // boolean flips, not on every scrolled pixel. For example, at a density of 2.0 the threshold
    // is 152px, so scrolling from 151 to 153 flips it once.
    val showTitle by remember {
        derivedStateOf { scrollState.value > showTitleThreshold }
    }
    // The target is 0 or 1, and tween() with default settings animates between them.
    val headerTitleAlpha by animateFloatAsState(
        targetValue = if (showTitle) 1f else 0f,
        animationSpec = tween(),
    )

    Column(
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = 24.dp),
    ) {
        // The header lives outside the scrolling Column, so it stays pinned while the content
        // moves beneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
        ) {
            // The icon is clipped to a circle before clickable is applied, so the press indication
            // is confined to the circle.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clip(CircleShape)
                    .composed {
                        // composed is needed here because remember and LocalIndication can only be
                        // read inside a composable scope.
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = { onBackClicked() },
                        )
                    },
            )
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .graphicsLayer {
                        alpha = headerTitleAlpha
                    },
                style = ThemeAccessor.typography.toolbarTitle,
            )
            Text(
                text = state.selectBtnTitle,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .composed {
                        // With indication set to null, the select text gives no visual press
                        // feedback, unlike the back icon.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onSelectClicked() },
                        )
                    },
                color = ThemeAccessor.colors.primary,
                style = ThemeAccessor.typography.button,
            )
        }
        // This column uses the same scrollState whose value drives showTitle.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
        ) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = title,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(Modifier.height(40.dp))
            // Sections are drawn in list order. If the list is empty, only the headline and
            // spacers remain.
            state.sections.forEach { section ->
                EquipmentEnvironmentSection(section, onItemClicked)
            }
            // A trailing spacer the height of the navigation bar lets the last section scroll
            // clear of it.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
