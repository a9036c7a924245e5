/*
 * Builds the goals section of the report: a caption, a title, a fixed-height goals graphic, then
 * either a warning text or a body-change plan breakdown. The private ColumnScope extension lays
 * out that plan. It shows an optional title and caption, then text sections split by dividers.
 * After those come a stats heading, icon rows for each stat with dividers between them, and a
 * fixed closing note. All colours and text styles are read from ThemeAccessor.
 */
package quadevio.report.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.body.BodyChangePlanUiState
import app.body.BodyGoalsUiState
import app.theme.ThemeAccessor
import quadevio.report.composables.GoalsGraphic
import quadevio.report.composables.ReportCaption

@Composable
fun BodyGoals(modifier: Modifier = Modifier, state: BodyGoalsUiState)
{
    // Only vertical padding is set here so the graphic can span the full width. The 24dp
    // horizontal inset is instead applied to each other child separately.
    Column(
        modifier = modifier
            .padding(vertical = 40.dp)) {
        ReportCaption(Modifier.padding(horizontal = 24.dp), "Your goals mapped", color = ThemeAccessor.colors.sectionCaption)
        Spacer(modifier = Modifier.height(8.dp))
        Text(state.title, style = ThemeAccessor.typography.body, modifier = Modifier.padding(horizontal = 24.dp))
        Spacer(modifier = Modifier.height(40.dp))
        // The graphic gets a fixed 341dp height and the full width, with no side inset.
        GoalsGraphic(Modifier.fillMaxWidth().height(341.dp), state.graphic)
        Spacer(modifier = Modifier.height(40.dp))
        Column(modifier = Modifier.padding(horizontal = 24.dp))
        {
            // A non-empty description (the goal warning) replaces the whole body-change plan breakdown below.
            if (state.description.isNotEmpty())
                Text(state.description, style = ThemeAccessor.typography.title)
            else {
                showBodyChangePlan(state.plan)
            }
        }
    }
}

// Shown in place of the warning text when the goals state has none.
@Composable
private fun ColumnScope.showBodyChangePlan(plan: BodyChangePlanUiState)
{
    // An empty title skips both the text and its spacer, so no stray gap is left. The caption
    // below follows the same rule.
    if (plan.title.isNotEmpty()) {
        Text(plan.title, fontWeight = FontWeight.Bold, style = ThemeAccessor.typography.title)
        Spacer(modifier = Modifier.height(8.dp))
    }

    if (plan.caption.isNotEmpty()) {
        Text(plan.caption, color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.caption)
        Spacer(modifier = Modifier.height(24.dp))
    }

    // Each section is wrapped in 16dp spacers. A divider is drawn only between sections, so three
    // sections give two dividers, and an empty list draws nothing.
    plan.textSections.forEachIndexed { index, section ->
        Spacer(modifier = Modifier.height(16.dp))
        Text(section.description, fontWeight = FontWeight.Bold, style = ThemeAccessor.typography.body)
        Text(section.value, fontWeight = FontWeight.Medium, style = ThemeAccessor.typography.caption)
        Spacer(modifier = Modifier.height(16.dp))
        if (index != plan.textSections.lastIndex)
            HorizontalDivider(Modifier.padding(vertical = 8.dp), color = ThemeAccessor.colors.divider)
    }

    Spacer(modifier = Modifier.height(40.dp))
    // The stats heading is drawn even when the stats list or the title itself is empty.
    Text(plan.statsTitle, style = ThemeAccessor.typography.title)
    Spacer(modifier = Modifier.height(16.dp))
    plan.statsSections.forEachIndexed { index, caption ->
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Here the name caption refers to a stats item. Its icon must be a resource id that
            // painterResource can load during composition.
            val icondata = painterResource(caption.icon)
            // A null content description marks the icon as decorative for accessibility services.
            Image(painter = icondata, contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(caption.title, style = ThemeAccessor.typography.caption)
                Text(caption.value, fontWeight = FontWeight.Bold, style = ThemeAccessor.typography.body)
                // The highlighted third line appears only when the item has non-empty caption
                // text.
                if (caption.caption.isNotEmpty())
                    Text(caption.caption, color = ThemeAccessor.colors.textHighlight, style = ThemeAccessor.typography.caption)
            }
        }
        // This uses the same rule as the text sections: dividers appear between rows, never after
        // the last one.
        if (index != plan.statsSections.lastIndex)
            HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = ThemeAccessor.colors.divider)
    }

    Spacer(modifier = Modifier.height(16.dp))
    // This closing note is shown after the stats every time the plan is shown.
    Text("Rome wasn’t built in a day — and neither is the ideal body. Fitly can help you go at the right pace.", color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.caption)

}
