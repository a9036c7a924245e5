/*
 * Renders one section of a nutrition plan report from a QuadeVioNutritionPlanUiState. It draws a
 * header image with the plan title and a fixed tagline laid over it, then a padded block with a
 * caption, the summary line, four macro values and the "Do" and "Don't" text. Data only flows from
 * the state's fields into Text and CaloriesSmallCard calls, and nothing here keeps or changes
 * state. Most colors and type styles come from ThemeAccessor.
 */
package quadevio.report.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.body.QuadeVioNutritionPlanUiState
import app.theme.ThemeAccessor
import quadevio.report.composables.CaloriesSmallCard
import quadevio.report.composables.ReportCaption

/**
 * The caller's modifier applies only to the outer Column. Passing any modifier replaces the
 * fillMaxWidth default, so a caller who wants full width must include it.
 */
@Composable
fun NutritionSummary(
    modifier: Modifier = Modifier.fillMaxWidth(),
    state: QuadeVioNutritionPlanUiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children in order, so the text Column drawn after the Image sits on top
        // of it from the top-left corner. The Box is as tall as the taller of the two.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // state.image is used as a drawable resource id. A null contentDescription marks the
            // image as decorative, and Crop fills the bounds while keeping the aspect ratio,
            // clipping any overflow.
            Image(
                painter = painterResource(id = state.image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 40dp top padding moves the title down from the image's top edge. The 24dp
                // side inset matches the content block below.
                Text(
                    text = state.title,
                    modifier = Modifier.padding(horizontal = 24.dp).padding(top = 40.dp),
                    style = ThemeAccessor.typography.title,
                    color = ThemeAccessor.colors.textPrimary
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "When it comes to fueling your body, nutrition takes the cake (not literally, of course).",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = ThemeAccessor.typography.body,
                    color = ThemeAccessor.colors.textPrimary
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ReportCaption(
                text = "Nutrition summary",
                backgroundColor = ThemeAccessor.colors.accentSurface
            )
            Spacer(modifier = Modifier.height(8.dp))

            // No color argument is passed here, so the color comes from the subtitle style or the
            // surrounding content color, unlike the header texts.
            Text(
                text = state.summary.bottomLine,
                style = ThemeAccessor.typography.subtitle
            )

            Spacer(modifier = Modifier.height(24.dp))

            // IntrinsicSize.Max sets the row to the tallest card's intrinsic height, giving
            // fillMaxHeight a bounded height to fill. The one-line "Total (kcal)" card then
            // stretches to match the two-line "Proteins\n(grams)" card.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights split the width left after the 8dp gap. For example, in a 312dp
                // row each card gets (312 − 8) / 2 = 152dp.
                CaloriesSmallCard(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    title = state.kcalPd,
                    description = "Total (kcal)",
                    color = ThemeAccessor.colors.accentSurface
                )
                CaloriesSmallCard(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    title = state.proteins,
                    description = "Proteins\n(grams)",
                    color = ThemeAccessor.colors.accentSurface
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // This row uses a literal color, so it stays the same whatever ThemeAccessor
                // provides.
                CaloriesSmallCard(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    title = state.fats,
                    description = "Fats (grams)",
                    color = Color(0xFFF3F4F7)
                )
                CaloriesSmallCard(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    title = state.carbs,
                    description = "Carbs (grams)",
                    color = Color(0xFFF3F4F7)
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // An explicit fontWeight overrides the weight in the body style and keeps its other
            // attributes.
            Text(
                text = "Do",
                fontWeight = FontWeight.SemiBold,
                style = ThemeAccessor.typography.body
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = state.summary.thingsToDo,
                style = ThemeAccessor.typography.body
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "Don't",
                fontWeight = FontWeight.SemiBold,
                style = ThemeAccessor.typography.body
            )
            Spacer(modifier = Modifier.height(8.dp))

            // This is the last item. The parent Column's 40dp vertical padding supplies the space
            // below it.
            Text(
                text = state.summary.thingsToAvoid,
                style = ThemeAccessor.typography.body
            )
        }
    }
}
