/*
 * Records a content-share action as an analytics event. payload() builds a ContentShareEvent proto
 * from whichever of the five constructor fields are non-null, wraps it in Event's event101 slot,
 * and serializes it with an empty header. properties() maps the same non-null fields to string
 * keys. destinations() returns an empty list.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.ShareTarget
import app.analytics.model.StreakActivityView
import app.analytics.model.StreakScreen
import app.workout.proto.ContentShareEvent
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Every parameter defaults to null, so ContentShare() compiles and yields an empty
 * ContentShareEvent and an empty properties map.
 */
class ContentShare(
    private val contentType: StreakScreen? = null,
    private val contentName: StreakActivityView? = null,
    private val sharingMethod: ShareTarget? = null,
    private val source: Destination? = null,
    private val sharingMethodValue: String? = null
) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return ContentSharePayload(ContentShareEvent.newBuilder().apply {
            // The proto gets each model's value or code, while properties() use the enum name. The
            // two outputs carry different spellings of the same choice.
            this@ContentShare.contentType?.let { setContentType(it.value) }
            this@ContentShare.contentName?.let { setContentName(it.value) }
            this@ContentShare.sharingMethod?.let { setSharingMethod(it.code) }
            this@ContentShare.source?.let { setSource(it.code) }
            // sharingMethodValue is the only field passed through unchanged, as the same raw
            // string in both the proto and properties().
            this@ContentShare.sharingMethodValue?.let { setSharingMethodValue(it) }
        }.build().let {
            Event.newBuilder().setEvent101(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    /**
     * The Event is built and serialized once, when this payload is constructed. Later changes to
     * the builder do not reach payload. header always comes from the outer event's
     * ByteString.EMPTY.
     */
    class ContentSharePayload(builder: Event.Builder, event: ContentShare) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    override fun properties() = listOfNotNull(
        contentType?.let { "content_type" to it.name },
        contentName?.let { "content_name" to it.name },
        sharingMethod?.let { "sharing_method" to it.name },
        source?.let { "source" to it.name },
        sharingMethodValue?.let { "sharing_method_value" to it }
    ).toMap()

    override fun name(): String {
        return "ContentShare"
    }
}
