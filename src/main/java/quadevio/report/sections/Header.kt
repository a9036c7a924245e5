/*
 * Renders the top of a body scan report in Compose: a full-width image with a column of text drawn
 * over it. showHeader reads the scan date, time, name and body parameters from
 * QuadeVioHeaderUiState and passes the same state to showUserParametersBlock. That block stacks
 * three rows of paired parameters with horizontal dividers between them. Each row splits its width
 * between two cells, each an icon beside a label and value, with a vertical divider between the
 * cells. Nothing is stored here; all content comes from the state and ThemeAccessor on each
 * composition.
 */
package quadevio.report.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.jalvebex.ScanDrawableIds
import app.body.QuadeVioHeaderUiState
import app.theme.ThemeAccessor
import quadevio.report.composables.ReportCaption

@Composable
internal fun showHeader(state: QuadeVioHeaderUiState) {
    // Box places its children at the same origin, so the Column below is drawn on top of the
    // image. The Box takes the height of the taller child.
    Box(modifier = Modifier.fillMaxWidth()) {
        // FillWidth scales the image to the box width and keeps its aspect ratio. With a null
        // contentDescription, accessibility services treat it as decoration.
        Image(
            painter = painterResource(ScanDrawableIds.headerImage),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // statusBarsPadding comes first, so the content starts below the status bar inset. The
        // 24.dp is then added on the left and right.
        Column(
            modifier =
                Modifier
                    .statusBarsPadding()
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(81.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Both captions have weight 1f, so they share the width left after the 8.dp
                // spacing. For example, a 360.dp row gives (360 − 8) / 2 = 176.dp each.
                ReportCaption(
                    modifier = Modifier.weight(1f),
                    text =
                        buildAnnotatedString {
                            // Only the prefix gets this fixed grey. The appended scanDate keeps
                            // the caption's textPrimary colour.
                            withStyle(style = SpanStyle(color = Color(0xFF4F535E))) {
                                append("Scan date: ")
                            }
                            append(state.scanDate)
                        },
                    color = ThemeAccessor.colors.textPrimary,
                )
                ReportCaption(
                    modifier = Modifier.weight(1f),
                    text =
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(color = Color(0xFF4F535E))) {
                                append("Time: ")
                            }
                            append(state.time)
                        },
                    color = ThemeAccessor.colors.textPrimary,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The name is inserted as given, so an empty name shows "Hey, ".
            Text(
                text = "Hey, ${state.name}",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.headline,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Your Body Scan Report is ready.\nAre you?",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.subtitle,
            )

            // Together with the next spacer, this leaves a 64.dp gap before the parameters.
            Spacer(modifier = Modifier.height(24.dp))

            Spacer(modifier = Modifier.height(40.dp))

            // This function extends ColumnScope, so it can only be called inside a Column like
            // this one. Its rows and dividers stack vertically.
            showUserParametersBlock(state)

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "This report is only your starting point. When making decisions about your body, always consult with a medical professional.",
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body,
            )
        }
    }
}

/**
 * Draws one parameter cell: the icon resource, an 8.dp gap, then the label in secondary colour
 * above the value in primary colour.
 */
@Composable
private fun showUserParameter(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    icon: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = label,
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body,
            )

            Text(
                text = value,
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body,
            )
        }
    }
}

/**
 * Emits the parameters in a fixed order: sex and age, then height and weight, then activity level
 * and goal. The state strings are passed on unchanged.
 */
@Composable
private fun ColumnScope.showUserParametersBlock(state: QuadeVioHeaderUiState) {
    showUserParametersRow(
        label = "Sex",
        value = state.sex,
        icon = ScanDrawableIds.sexIcon,
        label2 = "Age",
        value2 = state.age,
        icon2 = ScanDrawableIds.ageIcon,
    )
    // The padding comes after fillMaxWidth, so it adds 16.dp of space above and below the line
    // without narrowing it.
    Divider(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        color = ThemeAccessor.colors.divider,
    )
    showUserParametersRow(
        label = "Height",
        value = state.height,
        icon = ScanDrawableIds.heightIcon,
        label2 = "Weight",
        value2 = state.weight,
        icon2 = ScanDrawableIds.weightIcon,
    )
    Divider(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        color = ThemeAccessor.colors.divider,
    )
    showUserParametersRow(
        label = "Activity level",
        value = state.activityLevel,
        icon = ScanDrawableIds.activityLevelIcon,
        label2 = "Goal",
        value2 = state.goal,
        icon2 = ScanDrawableIds.goalIcon,
    )
}

/**
 * Lays out two parameter cells side by side. The default modifier fills the width, and each cell
 * gets weight 1f, so both get equal shares of the remaining space.
 */
@Composable
private fun showUserParametersRow(
    modifier: Modifier = Modifier.fillMaxWidth(),
    label: String,
    value: String,
    icon: Int,
    label2: String,
    value2: String,
    icon2: Int,
) {
    // Intrinsic height lets the vertical divider span the taller of the two cells
    Row(modifier = modifier.height(IntrinsicSize.Max)) {
        showUserParameter(
            modifier = Modifier.weight(1f),
            label = label,
            value = value,
            icon = icon,
        )
        // fillMaxHeight only has a bounded height to fill because the row measures at
        // IntrinsicSize.Max. Without that, the divider would not match the cell height.
        Divider(
            modifier = Modifier.fillMaxHeight().width(1.dp),
            color = ThemeAccessor.colors.divider,
        )
        // The spacer only follows the divider, so the left cell sits against the line while the
        // right cell starts 16.dp after it.
        Spacer(modifier = Modifier.width(16.dp))
        showUserParameter(
            modifier = Modifier.weight(1f),
            label = label2,
            value = value2,
            icon = icon2,
        )
    }
}
