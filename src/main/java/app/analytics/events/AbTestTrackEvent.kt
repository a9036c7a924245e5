/*
 * Builds the AbTestTrack analytics event from an optional testGroups map. properties() exposes the
 * map under "test_groups" when it is non-null. payload() copies the map into a TestGroupsEvent,
 * sets that as abTestTrack on an Event, and serializes the Event with an empty header.
 * destinations() holds only the label of DisplayMode.AMPLITUDE.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.TestGroupsEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class AbTestTrackEvent(
    private val testGroups: Map<String, String>?,
) : AnalyticsEvent {

    override fun name() = "AbTestTrack"

    /**
     * Pairs with null values are dropped, so a null testGroups gives an empty map rather than a
     * "test_groups" entry with a null value.
     */
    override fun properties(): Map<String, Any?> =
        listOf(
            "test_groups" to testGroups,
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations() =
        listOf(
            DisplayMode.AMPLITUDE,
        ).map { it.label }

    private fun buildPayload(): EventPayload {
        val proto = TestGroupsEvent.newBuilder()
        // A null map leaves the proto's test groups empty; otherwise putAllTestGroups copies every
        // entry of the map.
        testGroups?.let { proto.putAllTestGroups(testGroups) }
        val eventProto = Event.newBuilder().apply { abTestTrack = proto.build() }
        return AbTestTrackPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class AbTestTrackPayload internal constructor(
        builder: Event.Builder,
        event: AbTestTrackEvent
    ): EventPayload {
        /**
         * The Event is built and serialized once, when the payload is constructed, so later
         * changes to the builder do not reach it.
         */
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
