/*
 * Renders a screen for viewing and editing the score and streak values held by
 * ActivityStreakDebugViewModel. The view model's state flow drives both text fields and the
 * read-only lists of scores and health activities. Typing only forwards text to onScoreChanged or
 * onStreakChanged, while the Change buttons call saveScore or saveStreak. The date picker feeds
 * the view model separately: a snapshot flow pushes each non-null selection into setSelectedDate.
 */
package streak.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ZingButton
import app.theme.ThemeAccessor as ZingTheme
import coach.zing.fitness.feature.streaks.debug.ActivityStreakDebugViewModel
import kotlinx.coroutines.flow.filterNotNull
import ui.scaffold.setLightStatusBar

/**
 * The opt-in is required because DatePicker and rememberDatePickerState are experimental Material
 * 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityStreakDebugScreen(
    modifier: Modifier = Modifier,
    model: ActivityStreakDebugViewModel = hiltViewModel()
) {
    // Reading debugState.value below subscribes this composable, so each new state from the flow
    // recomposes the fields and lists.
    val debugState = model.debugStateFlow.collectAsState()
    // Date
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = System.currentTimeMillis())
    // Keyed on the remembered picker state, the effect starts once and survives recompositions.
    LaunchedEffect(datePickerState) {
        // snapshotFlow emits the current value first, so today's millis reach setSelectedDate on
        // first composition before any tap, and filterNotNull keeps null from ever being passed.
        snapshotFlow { datePickerState.selectedDateMillis }.filterNotNull().collect {
            model.setSelectedDate(selectedDate = it)
        }
    }
    setLightStatusBar(false)
    // Padding comes before systemBarsPadding, so the 24 dp lies outside the insets; verticalScroll
    // is needed because the activity list can outgrow the screen.
    Column(
        modifier =
            modifier.padding(24.dp).systemBarsPadding()
                .verticalScroll(rememberScrollState())
    ) {
        DatePicker(state = datePickerState)
        Spacer(Modifier.height(24.dp))
        Text(text = "Enter new score:")
        Spacer(Modifier.height(8.dp))
        // The field is controlled: it shows newScore from state, so a keystroke appears only after
        // it passes through onScoreChanged and back through the flow. The Number keyboard type
        // does not stop pasted non-digits.
        TextField(
            value = debugState.value.newScore,
            onValueChange = { model.onScoreChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Spacer(Modifier.height(16.dp))
        // saveScore takes no arguments, so the value it saves comes from the view model's own
        // state and not from this screen.
        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Change score",
            onClick = { model.saveScore() }
        )
        Spacer(Modifier.height(16.dp))
        Text(text = "Enter new streak:")
        Spacer(Modifier.height(8.dp))
        // This field follows the same controlled pattern, backed by newStreak and onStreakChanged.
        TextField(
            value = debugState.value.newStreak,
            onValueChange = { model.onStreakChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        Spacer(Modifier.height(16.dp))

        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Change streak",
            onClick = { model.saveStreak() }
        )
        Spacer(Modifier.height(24.dp))

        Text(text = "Scores:", style = ZingTheme.typography.heading)
        Spacer(Modifier.height(8.dp))
        // Scores are drawn in the order the state holds them; an empty list leaves only the
        // heading.
        val scores = debugState.value.scores
        // Items are composed directly in the Column rather than in a lazy list, so every entry is
        // laid out at once however long the list is.
        for (score in scores) {
            Text(text = "Date: ${score.date}")
            Spacer(Modifier.height(4.dp))
            Text(text = "Score: ${score.score}")
            Spacer(Modifier.height(4.dp))
            Text(text = "Streak: ${score.streak}")
            Spacer(Modifier.height(16.dp))
        }
        Text(text = "Health Activities:", style = ZingTheme.typography.heading)
        Spacer(Modifier.height(8.dp))
        val healthActivities = debugState.value.healthActivities

        // Each activity prints eighteen fields through string templates, so any null value shows
        // as the text null.
        for (activity in healthActivities) {
            Text(text = "Id: ${activity.uid}")
            Spacer(Modifier.height(4.dp))
            Text(text = "title: ${activity.title}")
            Spacer(Modifier.height(4.dp))
            Text(text = "startTime: ${activity.startTime}")
            Spacer(Modifier.height(4.dp))
            Text(text = "finishTime: ${activity.finishTime}")
            Spacer(Modifier.height(4.dp))
            Text(text = "totalActiveTime: ${activity.totalActiveTime}")
            Spacer(Modifier.height(4.dp))
            Text(text = "totalSteps: ${activity.totalSteps}")
            Spacer(Modifier.height(4.dp))
            Text(text = "totalDistance: ${activity.totalDistance}")
            Spacer(Modifier.height(4.dp))
            Text(text = "totalEnergyBurned: ${activity.totalEnergyBurned}")
            Spacer(Modifier.height(4.dp))
            Text(text = "minHeartRate: ${activity.minHeartRate}")
            Spacer(Modifier.height(4.dp))
            Text(text = "maxHeartRate: ${activity.maxHeartRate}")
            Spacer(Modifier.height(4.dp))
            Text(text = "avgHeartRate: ${activity.avgHeartRate}")
            Spacer(Modifier.height(4.dp))
            Text(text = "heartRateSeries: ${activity.heartRateSeries}")
            Spacer(Modifier.height(4.dp))
            Text(text = "minSpeed: ${activity.minSpeed}")
            Spacer(Modifier.height(4.dp))
            Text(text = "maxSpeed: ${activity.maxSpeed}")
            Spacer(Modifier.height(4.dp))
            Text(text = "avgSpeed: ${activity.avgSpeed}")
            Spacer(Modifier.height(4.dp))
            Text(text = "speedRecord: ${activity.speedRecord}")
            Spacer(Modifier.height(4.dp))
            Text(text = "met: ${activity.met}")
            Spacer(Modifier.height(4.dp))
            Text(text = "metMinutes: ${activity.metMinutes}")
            Spacer(Modifier.height(16.dp))
        }
    }
}
