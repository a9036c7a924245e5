/*
 * Draws the activity streak details entirely from the view model's uiState and routes every tap
 * back to the model, keeping no local state of its own. The chart reports a tapped index to
 * onDayClick but is drawn with state.selectedIndex, so a pick shows only after the model writes it
 * into the state. The how-it-works sheet likewise appears only while state.showInfo holds.
 */
package app.streaks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.streaks.ActivityStreakDetailsViewModel
import streaks.HealthActivityDays

/**
 * The activity streak details: the streak, the daily points chart (a tap picks a day), the
 * activities of the picked day, how streaks work, and sharing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityStreakDetailsScreen(
    modifier: Modifier = Modifier,
    model: ActivityStreakDetailsViewModel = hiltViewModel(),
) {
    // Until the flow emits, the screen draws a default ActivityStreakDetailsUiState, so every part
    // below has to render sensibly with those defaults.
    val state by model.uiState.collectAsState(initial = ActivityStreakDetailsUiState())
    // Keyed on Unit, so onScreenViewed runs once when the screen enters the composition rather
    // than on each recomposition, and again if it leaves and comes back.
    LaunchedEffect(Unit) { model.onScreenViewed() }
    // System back and the back arrow both go to onBackClick, so back handling stays in one place
    // on the model.
    BackHandler { model.onBackClick() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState(), enabled = state.spotlightScroll.userScrollIsAllowed)
            .padding(24.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(DrawableIds.backArrow),
                contentDescription = "Back",
                modifier = Modifier.clickable { model.onBackClick() },
            )
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(DrawableIds.infoIcon),
                contentDescription = "How it works",
                modifier = Modifier.clickable { model.onHowItWorksClick() },
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(text = "Activity streak", style = ThemeAccessor.typography.headlineSmall)
        Spacer(Modifier.height(8.dp))
        HealthActivityDays(modifier = Modifier.fillMaxWidth(), numberOfDays = state.streak)
        Spacer(Modifier.height(24.dp))
        // With no points the chart is left out entirely, while the day title and activity list
        // below still draw from the state.
        if (state.points.isNotEmpty()) {
            StreakChart(
                modifier = Modifier.fillMaxWidth(),
                points = state.points,
                selectedIndex = state.selectedIndex,
                onPointHit = { index -> model.onDayClick(index) },
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(text = state.activityTitle, style = ThemeAccessor.typography.titleMedium)
        // One row per activity in list order; an empty list leaves only the title, and each icon
        // is decorative with no content description.
        state.activities.forEach { activity ->
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painter = painterResource(activity.icon), contentDescription = null)
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(text = activity.title, style = ThemeAccessor.typography.bodyMedium)
                    Text(text = activity.subtitle, style = ThemeAccessor.typography.bodySmall)
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Share",
            modifier = Modifier.clickable { model.onShareClick() },
            style = ThemeAccessor.typography.titleMedium,
        )
    }

    // The sheet sits outside the scrolling Column, so it overlays the screen instead of scrolling
    // with it; dismissing only reports to the model, which has to clear showInfo for the sheet to
    // go away.
    if (state.showInfo) {
        ModalBottomSheet(onDismissRequest = { model.onHowItWorksDismiss() }) {
            activityStreakInfoSheetContent()
        }
    }
}
