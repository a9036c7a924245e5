package app.streaks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import streakinfo.ActivityStreakInfo

// Content of the modal bottom sheet with the streak info.
val activityStreakInfoSheetContent: @Composable ColumnScope.() -> Unit = {
    ActivityStreakInfo(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .verticalScroll(rememberScrollState())
    )
}
