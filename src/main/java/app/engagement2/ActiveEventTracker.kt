/*
 * Filters analytics events against fixed name sets and, for each match, saves the current local
 * time through the repository in a coroutine on the provided scope, so track returns before the
 * save finishes.
 */
package app.engagement2

import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.engagement.ActiveEventRepository
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/** Tracks the timestamp of the last user-initiated activity event. */
class ActiveEventTracker(
  private val activeEventsDataStore: ActiveEventRepository,
  private val applicationScope: ScopeProvider,
) : AnalyticsTracker {

  override val id = "ActiveEvent"

  override fun track(event: AnalyticsEvent) {
    if (!event.matchesTrackedEvent()) return
    // The shared exception handler is added to this launch's context, so errors from the save go
    // to it.
    applicationScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
      val time = LocalDateTime.now()
      activeEventsDataStore.saveLastTime(time)
    }
  }

  /**
   * ButtonTap and ScreenView match on a String property; a missing or non-String value becomes
   * null, which is in neither set.
   */
  private fun AnalyticsEvent.matchesTrackedEvent(): Boolean = when (name()) {
    "ButtonTap" -> properties()["button_name"] as? String in tabButtonNames
    "ScreenView" -> properties()["screen"] as? String in screenNames
    else -> name() in workoutEventNames
  }

  companion object {
    private val workoutEventNames = setOf("CaltaTix", "WorkoutStart")
    private val tabButtonNames = setOf("ANALYTICS_TAB", "PROGRAM_TAB")
    private val screenNames = setOf("SETTINGS", "PLAN_SETTINGS")
  }
}
