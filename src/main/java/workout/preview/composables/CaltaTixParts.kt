package workout.preview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ShapeDefaults.shapes
import app.theme.ThemeAccessor
import caltatix.EquipmentSectionUiState
import caltatix.HeaderUiState
import coach.zing.fitness.R

/** Height of the divider that closes a warm-up or cool-down section. */
internal val SectionFooterHeight: Dp = 1.dp

/**
 * The workout preview's header: the caption, the workout's name and its duration (given in seconds,
 * shown in minutes), intensity and goal.
 */
@Composable
fun CaltaTixTitle(
    header: HeaderUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Spacer(Modifier.height(Dimensions.size16Dp))
        if (header.captionText.isNotEmpty()) {
            Text(
                text = header.captionText,
                modifier = Modifier
                    .clip(shapes.small)
                    .background(header.captionBgColor)
                    .padding(horizontal = Dimensions.size8Dp, vertical = Dimensions.size4Dp),
                style = ThemeAccessor.typography.label,
                color = ThemeAccessor.colors.textPrimary,
            )
            Spacer(Modifier.height(Dimensions.size12Dp))
        }
        Text(
            text = header.bodyType,
            style = ThemeAccessor.typography.headlineLarge,
            color = ThemeAccessor.colors.textPrimary,
        )
        Spacer(Modifier.height(Dimensions.size8Dp))
        Row {
            Text(
                text = listOf(stringResource(R.string.duration_format, header.duration.toIntOrNull()?.div(60) ?: header.duration), header.intensity, header.goal)
                    .filter { it.isNotEmpty() }
                    .joinToString(" · "),
                style = ThemeAccessor.typography.bodyLarge,
                color = ThemeAccessor.colors.textSecondary,
            )
        }
        Spacer(Modifier.height(Dimensions.size24Dp))
    }
}

/** The equipment the workout needs: a header with their count, then one row each. */
@Composable
fun CaltaTixSummary(
    equipment: EquipmentSectionUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = Dimensions.size24Dp)) {
        WorkoutSectionHeader(title = equipment.headerTitle)
        for (item in equipment.equipment) {
            Spacer(Modifier.height(Dimensions.size12Dp))
            WorkoutEquipment(state = item)
        }
    }
}

/** The screen's background behind the toolbar area. */
@Composable
fun CaltaTixBackground(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(ThemeAccessor.colors.surface))
}

/** The line that closes a warm-up or cool-down section. */
@Composable
fun SectionFooter(modifier: Modifier = Modifier) {
    Divider(modifier = modifier.height(SectionFooterHeight))
}

/** Leaves room at the end of the list for the start button over it. */
@Composable
fun LazyItemScope.BottomBarContentPadding() {
    Spacer(Modifier.height(90.dp).navigationBarsPadding())
}
