/*
 * Lays out a settings screen as one column: a top row with a navigation control at the start and
 * optional actions pushed to the end, then a large title, then the caller's content. The whole
 * column sits below the status bar, has 24dp side margins and scrolls vertically unless scrollable
 * is false. The default navigation control is a back arrow clipped to a circle that calls
 * onBackClicked when tapped.
 */
package settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor as AppTheme

@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    title: String,
    onBackClicked: () -> Unit,
    scrollable: Boolean = true,
    navigationIcon: @Composable RowScope.() -> Unit = {
        Image(
            modifier = Modifier
                .clip(CircleShape)
                // Clickable with the local indication and a remembered interaction source
                .composed {
                    // composed lets this modifier read the composition local and call remember,
                    // which a plain modifier chain cannot do.
                    val indication = LocalIndication.current
                    // Remembered so the same interaction source, and its pressed state, survives
                    // recompositions of the icon.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { onBackClicked() }
                    )
                },
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null
        )
    },
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // The status bar inset comes first, so the 24dp margins and any scrolling start below the
    // status bar. With scrollable false, content taller than the screen is cut off unless it
    // scrolls by itself.
    Column(
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = 24.dp)
            .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            navigationIcon()
            // Takes all width the icon and actions leave free, so the actions sit at the right
            // edge even when the navigation icon is empty.
            Spacer(modifier = Modifier.weight(1f))
            actions()
        }
        // Fixed vertical gap between the top row and the title.
        Spacer(modifier = Modifier.height(36.dp))
        Text(
            text = title,
            style = AppTheme.typography.headlineLarge,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        )
        // Fixed gap between the title and the caller's content.
        Spacer(modifier = Modifier.height(24.dp))
        content()
    }
}
