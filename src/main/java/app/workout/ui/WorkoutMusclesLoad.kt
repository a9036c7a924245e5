/*
 * Shows a muscle illustration supplied by the caller, followed by text sections naming the primary
 * and secondary muscles from MusclesLoadUiState. WorkoutMusclesLoad lays everything out in one
 * Column. It delegates each labelled section to muscleInfoContent, which emits its rows directly
 * into that Column. Each section is skipped when its muscle string is empty.
 */
package app.workout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.workout.progress.MusclesLoadUiState
import coach.zing.fitness.R

/**
 * The caller draws the muscles inside a BoxScope, so it can align its own children within the
 * centred, full-width box.
 */
@Composable
fun WorkoutMusclesLoad(
    modifier: Modifier = Modifier.Companion,
    state: MusclesLoadUiState,
    musclesContent: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = Dimensions.size24Dp),
            contentAlignment = Alignment.Center
        ) {
            musclesContent()

            // Declared after musclesContent, so this 1dp-wide, 80dp-tall line is drawn on top of
            // the illustration, pinned to its top centre.
            Box(
                modifier = Modifier.Companion
                    .align(Alignment.TopCenter)
                    .width(1.dp)
                    .height(80.dp)
                    .background(ThemeAccessor.colors.outlineVariant)
            )
        }

        Spacer(Modifier.height(24.dp))

        // The muscle lists are single strings; an empty string hides the whole section, including
        // its icon and label.
        if (state.primaryMuscles.isNotEmpty()) {
            muscleInfoContent(
                label = stringResource(R.string.primary_muscles),
                value = state.primaryMuscles,
                iconRes = R.drawable.ic_primary_muscles,
            )
        }

        if (state.secondaryMuscles.isNotEmpty()) {
            // This gap exists only before the secondary section, so if the primary section is
            // hidden, the secondary one follows the 24dp spacer with an extra 16dp above it.
            Spacer(Modifier.height(16.dp))

            muscleInfoContent(
                label = stringResource(R.string.secondary_muscles),
                value = state.secondaryMuscles,
                iconRes = R.drawable.ic_secondary_muscles,
            )
        }
    }
}

/**
 * Written as a ColumnScope extension, so its icon row, spacer and value text become separate
 * children of the caller's Column rather than a nested layout.
 */
@Composable
private fun ColumnScope.muscleInfoContent(
    label: String,
    value: String,
    @androidx.annotation.DrawableRes iconRes: Int,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = label,
            modifier = Modifier,
            style = ThemeAccessor.typography.titleSmall
        )
    }

    Spacer(Modifier.height(8.dp))

    // Indented 28dp from the start and placed 8dp below the icon-and-label row.
    Text(
        text = value,
        modifier = Modifier.padding(start = 28.dp),
        style = ThemeAccessor.typography.bodyMedium
    )
}
