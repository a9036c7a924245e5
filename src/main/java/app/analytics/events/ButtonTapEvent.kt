package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.workout.proto.ButtonClick
import app.workout.proto.Event

/**
 * All arguments default to null, so any subset can be given. Unset ones are left out of both the
 * proto and properties().
 */
class ButtonTapEvent(
    private val screen: AnalyticsScreen? = null,
    private val button: ButtonAction? = null,
    private val bannerType: BannerType? = null,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        // The proto carries each value's code, while properties() carries its name. Changing one
        // does not change the other.
        eventBuilder.setButtonTap(
            ButtonClick.newBuilder()
                .apply { this@ButtonTapEvent.screen?.let { setScreen(it.code) } }
                .apply { button?.let { setButtonName(it.code) } }
                .apply { bannerType?.let { setElementName(it.code) } }
                .build()
        )

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "ButtonTap"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        return mapOf(
            "screen" to screen?.name,
            "button_name" to button?.name,
            "element_name" to bannerType?.name
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
