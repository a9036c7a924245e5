/*
 * Draws the header of the main exercises list as a 33 dp row. A pluralized title sits at the
 * start, and an add-exercise control appears at the end only in edit mode. The control's label and
 * icon share one Row, which is the click target that calls onAddExerciseClicked. That Row is also
 * registered with the spotlight system under the name ADD_EXERCISE, so a description can be
 * anchored to it.
 */
package workout.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import workout.ui2.IconRes
import app.ui.PluralResIds
import spotlight.RectPadding
import spotlight.SpotlightAlignment
import spotlight.Conditions
import spotlight.SpotlightUIState
import workout.ui2.StringResIds
import spotlight.showSpotlight
import ui.position.PositionUtils
import androidx.compose.runtime.currentComposer

@Composable
fun MainExercisesHeader(
    modifier: Modifier = Modifier,
    exerciseCount: Int,
    isEditMode: Boolean,
    onAddExerciseClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(33.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // exerciseCount both selects the plural form and, as a string, fills the format argument;
        // in English, 1 selects the "one" form with "1" and 5 selects "other" with "5".
        Text(
            text = pluralStringResource(PluralResIds.mainExercisesTitle, exerciseCount, exerciseCount.toString()),
            modifier = Modifier,
            color = ThemeAccessor.colors.primary,
            style = ThemeAccessor.typography.title,
        )
        // The weighted spacer takes all leftover width, pushing the add control to the row's end;
        // when isEditMode is false, the title simply stays at the start.
        Spacer(Modifier.weight(1f))
        if (isEditMode) {
            // The spotlight pads the control's bounds by 12 dp on every side, uses a 16 dp corner
            // radius and TOP_END alignment, and passes a minimum offset from the root bottom that
            // PositionUtils computes from the current composer and 0.
            Row(
                modifier = Modifier
                    .showSpotlight(
                        SpotlightUIState(
                            name = "ADD_EXERCISE",
                            description = stringResource(StringResIds.spotlightAddExerciseDescription),
                            alignment = SpotlightAlignment.TOP_END,
                            rectPadding = RectPadding.all(12.dp),
                            radius = 16.dp,
                        ),
                        Conditions(minOffsetFromRootBottom = PositionUtils.getMinOffsetFromRootBottom(currentComposer, 0)),
                    )
                    // Clickable without a ripple indication
                    .composed {
                        // remember keeps the same interaction source for this modifier across
                        // recompositions instead of creating a new one each time.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onAddExerciseClicked() },
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringResIds.mainExercisesAddExercise),
                    modifier = Modifier,
                    color = ThemeAccessor.colors.accent,
                    style = ThemeAccessor.typography.label,
                )
                Spacer(Modifier.width(8.dp))
                // The 6 dp padding comes after the rounded background, so the background fills the
                // full 24 dp while the icon itself draws in the inner 12 dp (24 minus 6 on each
                // side).
                Icon(
                    painter = painterResource(IconRes.add),
                    contentDescription = "add",
                    modifier = Modifier
                        .size(24.dp)
                        .background(ThemeAccessor.colors.accentBackground, RoundedCornerShape(6.dp))
                        .padding(6.dp),
                )
            }
        }
    }
}
