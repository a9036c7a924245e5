/*
 * Reports a view of one onboarding screen: payload() puts the screen's code into a ScreenName
 * message wrapped as the Event's event49, and properties() gives the screen's enum name under
 * "screen_name".
 */
package analytics.events

import app.analytics.model.AnalyticsScreen
import app.workout.proto.Event
import app.workout.proto.ScreenName
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class OnboardingScreenView(
  private val screen: AnalyticsScreen?,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = ScreenName.newBuilder()
    // A null screen still yields an Event, carrying an empty ScreenName message.
    screen?.let { event.setScreenName(it.code) }
    return Event
      .newBuilder()
      .setEvent49(event.build())
      .run { OnboardingScreenViewPayload(this, this@OnboardingScreenView) }
  }

  public class OnboardingScreenViewPayload(
    eventBuilder: Event.Builder,
    onboardingScreenView: OnboardingScreenView,
  ) : EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    /**
     * The header is always ByteString.EMPTY, and the payload bytes are fixed at construction.
     */
    override val header: ByteString = onboardingScreenView.emptyHeader()
  }

  override fun destinations(): List<String> = listOf()

  /**
   * With a null screen, this map is empty.
   */
  override fun properties(): Map<String, Any?> = listOf(
    "screen_name" to screen?.name,
  )
    .mapNotNull { it.second?.let { value -> it.first to value } }
    .toMap()

  override fun name(): String = "OnboardingScreenView"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
