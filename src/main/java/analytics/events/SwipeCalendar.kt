/*
 * Reports a swipe on a calendar view: payload() packs the calendar type, period and time into a
 * PeriodResult message wrapped as the Event's event86, while properties() gives the same three
 * values by enum name and formatted text.
 */
package analytics.events

import app.analytics.model.ExerciseItem
import app.analytics.model.PlanScreen
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.PeriodResult
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import tracking.dateTimeFormatter
import tracking.format
import java.time.Instant

public class SwipeCalendar(
  private val calendarType: PlanScreen?,
  private val period: ExerciseItem?,
  private val timestamp: Instant?,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = PeriodResult.newBuilder()
    calendarType?.let { planData -> event.calendarType = planData.value }
    period?.let { event.period = it.value }
    // The proto stores the instant as epoch milliseconds, so an Instant one second after the epoch
    // becomes 1000, while properties() passes it through format with dateTimeFormatter under the
    // key "result".
    timestamp?.let { event.result = it.toEpochMilli() }
    return Event.newBuilder().setEvent86(event.build()).run {
      SwipeCalendarPayload(this, this@SwipeCalendar)
    }
  }

  public class SwipeCalendarPayload(eventBuilder: Event.Builder, swipeCalendar: SwipeCalendar) :
    EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = swipeCalendar.emptyHeader()
  }
  /**
   * Returns a single entry: the label of DisplayMode.AMPLITUDE.
   */
  override fun destinations(): List<String> = listOf(DisplayMode.AMPLITUDE).map { it.label }

  override fun properties(): Map<String, Any?> =
    listOf(
      "calendar_type" to calendarType?.name,
      "period" to period?.name,
      "result" to timestamp?.let { format(it, dateTimeFormatter) },
    )
      .mapNotNull { it.second?.let { value -> it.first to value } }
      .toMap()

  override fun name() = "SwipeCalendar"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
