/*
 * Converts the streak details state into the screen's UI state. toUiState is the only public entry
 * point. Daily scores become chart points through the private extensions, and each activity
 * becomes an icon, title and subtitle row. Scroll flags, selection, streak and the info flag are
 * copied unchanged. Month names always use short US English, whatever the device locale.
 */
package app.streaks

import app.activity.DailyActivityScore
import app.activitytype.ActivityTypeInfo
import app.activitytype.ActivityTypeMapper
import app.healthdata.getFixedId
import app.measurement.ResourceProvider
import app.resourceids.DrawableIds
import app.resourceids.StringIds
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.health.connect.client.records.ExerciseSessionRecord as RecordingType

class ActivityStreakDetailsMapper(
    private val activityTypeMapper: ActivityTypeMapper,
    private val resourceProvider: ResourceProvider
) {
    private fun List<DailyActivityScore>.toActivityGroups(): ImmutableList<ChartPoint> {
        return this.map { it.toChartPoint() }.toImmutableList()
    }

    /**
     * Each score becomes one point, and the input order is kept; for example, a score dated March
     * 14 yields month "Mar" and day 14.
     */
    private fun DailyActivityScore.toChartPoint(): ChartPoint {
        return ChartPoint(
            point = this.score.toInt(),
            month = this.date.month.getDisplayName(TextStyle.SHORT, Locale.US),
            day = this.date.dayOfMonth
        )
    }

    fun toUiState(state: ActivityStreakDetailsState): ActivityStreakDetailsUiState {
        val spotlightState = SpotlightsScrollUiState(
            userScrollIsAllowed = state.spotlightScroll.userScrollIsAllowed,
            scrollToActivitiesSpotlight = state.spotlightScroll.scrollToActivitiesSpotlight,
            scrollToInfoSpotlight = state.spotlightScroll.scrollToInfoSpotlight
        )
        // The activity title is built from the selected date in the same US short form as the
        // chart, for example "Activities on Mar 14".
        return ActivityStreakDetailsUiState(
            points = state.scores.toActivityGroups(),
            activities = state.activities
                .map {
                    // The steps check runs first, so a steps record that is also flagged as an app
                    // workout still gets the steps icon and title; only other records reach
                    // activityTypeMapper.
                    val typeInfo = if (it.exerciseType == RecordingType.getFixedId()) {
                        ActivityTypeInfo(DrawableIds.stepsIcon, StringIds.stepsTitle)
                    } else if (it.isAppWorkout) {
                        ActivityTypeInfo(DrawableIds.appWorkoutIcon, StringIds.appWorkoutTitle)
                    } else {
                        activityTypeMapper.map(it.exerciseType)
                    }
                    // Steps rows show the count with grouping separators from the default locale,
                    // so 12345 becomes "12,345" under English. Other rows show whole minutes of
                    // active time, and "0 min" when it is null.
                    val subtitle = if (it.exerciseType == RecordingType.getFixedId()) {
                        String.format("%,d", it.steps)
                    } else {
                        "${it.totalActiveTime?.toMinutes() ?: 0L} min"
                    }
                    // An empty record title falls back to the localized title string of the chosen
                    // type info.
                    HealthActivityItemUiState(
                        icon = typeInfo.iconId,
                        title = it.title.ifEmpty { resourceProvider.getString(typeInfo.titleId) },
                        subtitle = subtitle
                    )
                }
                .toImmutableList(),
            spotlightScroll = spotlightState,
            selectedIndex = state.selectedIndex,
            streak = state.streak,
            activityTitle = "Activities on ${
                state.selectedDate.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.US
                )
            } ${state.selectedDate.dayOfMonth}",
            showInfo = state.showInfo
        )
    }
}
