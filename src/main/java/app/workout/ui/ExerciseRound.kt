/*
 * Renders one round of an exercise as a horizontal row of up to three rounded value chips (reps,
 * duration and weight), each shown only when its part of RoundUIState is non-null. ExerciseRound
 * picks which chips appear and passes each one's value, unit and optional description to the
 * private field composable, which draws a single chip. Tapping anywhere on the row reports the
 * round's roundIndex to the caller.
 */
package app.workout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.progress.RoundUIState
import coach.zing.fitness.R

@Composable
fun ExerciseRound(
    modifier: Modifier = Modifier,
    roundUIState: RoundUIState,
    onClick: (roundIndex: Int) -> Unit
) {
    // Remembered so the same interaction source survives recomposition; together with indication =
    // null, the tap area shows no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            // Reports roundIndex rather than the whole state, so the caller looks up the round
            // itself.
            onClick(roundUIState.roundIndex)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each present chip gets weight 1f, so the present chips split the width equally: with
        // only reps and weight set, each takes half.
        roundUIState.reps?.let { reps ->
            field(
                modifier = Modifier.weight(1f),
                value = reps.value,
                unit = reps.unit,
                description = roundUIState.repsDescription
            )
        }

        roundUIState.duration?.let { duration ->
            field(
                modifier = Modifier.weight(1f),
                value = duration.value,
                unit = duration.unit,
                description = roundUIState.durationDescription,
            )
        }

        // The weight icon sits outside the weighted chip, so it keeps its natural width plus 8dp
        // on each side, and the chips share what remains.
        roundUIState.weight?.let { weight ->
            Image(
                painter = painterResource(R.drawable.ic_weight),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp)
            )

            field(
                modifier = Modifier.weight(1f),
                value = weight.value,
                unit = weight.unit,
                description = roundUIState.weightDescription
            )
        }
    }
}

/**
 * Draws one chip: the value at the start and the unit text pushed to the end, on a rounded
 * surfaceVariant background.
 */
@Composable
private fun field(
    modifier: Modifier = Modifier,
    value: String,
    unit: String,
    description: String?,
) {
    Row(
        modifier = modifier
            .background(
                color = ThemeAccessor.colors.surfaceVariant,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = value,
            style = ThemeAccessor.typography.titleMedium
        )

        // Takes all free space inside the chip, so the value stays at the start and the unit text
        // at the end.
        Spacer(Modifier.weight(1f))

        // Always builds two lines so chips line up in height: with description "per side" and unit
        // "kg" this gives "kg\nper side"; with a null description it gives "\nkg", a blank first
        // line with the unit below.
        Text(
            text = description?.let { "$unit\n$it" } ?: "\n$unit",
            color = ThemeAccessor.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.bodySmall,
        )
    }
}
