/*
 * Records an onboarding screen and the choices or values picked on it, as an Event carrying a
 * ScreenValueResultMessage under event50 plus a map of the same data. Every constructor argument
 * is optional, and each one left null is skipped in both outputs.
 */
package analytics.events

import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.analytics.model.PlanFeature
import app.workout.proto.Event
import app.workout.proto.ScreenValueResultMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

public class OnboardingScreenResult(
  private val screen: AnalyticsScreen? = null,
  private val screenResults: List<OnboardingOption>? = null,
  private val value: PlanFeature? = null,
  private val valueResults: List<BigDecimal>? = null,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = ScreenValueResultMessage.newBuilder()
    // The proto takes each enum's value while properties() takes its name, so the two outputs
    // identify screens and options differently.
    screen?.let { event.setScreenName(it.code) }
    // An empty list adds no entries to the repeated field, yet properties() still keeps it as an
    // empty list.
    screenResults?.let { event.addAllScreenResult(it.map { screenResult -> screenResult.code }) }
    value?.let { event.setValueName(it.code) }
    // BigDecimal.toString keeps the scale, so 72.50 is sent as "72.50", not "72.5".
    valueResults?.let { event.addAllValueResult(it.map { valueResult -> valueResult.toString() }) }
    return Event
      .newBuilder()
      .setEvent50(event.build())
      .run { OnboardingScreenResultPayload(this, this@OnboardingScreenResult) }
  }

  public class OnboardingScreenResultPayload(
    eventBuilder: Event.Builder,
    onboardingScreenResult: OnboardingScreenResult,
  ) : EventPayload {
    /**
     * The Event is built and serialized once, when this payload object is constructed.
     */
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = onboardingScreenResult.emptyHeader()
  }

  override fun destinations(): List<String> = listOf()

  /**
   * With only value and valueResults given, for example, the map holds just value_name and
   * value_result.
   */
  override fun properties(): Map<String, Any?> = listOf(
    "screen_name" to screen?.name,
    "screen_result" to screenResults?.map { it.name },
    "value_name" to value?.name,
    "value_result" to valueResults?.map { it.toString() },
  )
    .mapNotNull { it.second?.let { value -> it.first to value } }
    .toMap()

  override fun name(): String = "OnboardingScreenResult"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
