/*
 * Reports two optional lists of equipment plus an optional source. payload() maps each
 * EquipmentType to its code and fills an EquipmentUsage message, which becomes the Event's event24
 * field. properties() maps the same lists to enum names. Both forms keep list order and
 * duplicates, so [A, A] yields two codes and two names.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.workout.proto.EquipmentUsage
import app.workout.proto.Event
import com.google.protobuf.ByteString

class EquipmentUpdateEvent(
    private val gymEquipment: List<EquipmentType>?,
    private val homeEquipment: List<EquipmentType>?,
    private val source: Destination?,
) : AnalyticsEvent {
    override fun name() = "EquipmentUpdate"

    override fun payload(): EventPayload {
        val event28Builder = EquipmentUsage.newBuilder()
        // In the payload, an empty list and a null list both add nothing and cannot be told apart.
        // properties() does distinguish them. For example, gymEquipment = [] adds no codes here
        // but still reports gym_equipment to [] in the map.
        gymEquipment?.let { event28Builder.addAllGymEquipment(it.map { value -> value.code }) }
        homeEquipment?.let { event28Builder.addAllHomeEquipment(it.map { value -> value.code }) }
        source?.let { event28Builder.setSource(it.code) }
        val eventBuilder = Event.newBuilder().apply {
            event24 = event28Builder.build()
        }

        return EquipmentUpdatePayload(eventBuilder, this)
    }

      override fun destinations() = listOf<Nothing>()
          // Only properties with a value are reported.
          override fun properties() = listOfNotNull<kotlin.Pair<String, Any>>(
              gymEquipment?.let { "gym_equipment" to it.map { value -> value.name } },
              homeEquipment?.let { "home_equipment" to it.map { value -> value.name } },
              source?.let { "source" to it.name }
          ).toMap()

    private class EquipmentUpdatePayload(
        builder: Event.Builder,
        event: EquipmentUpdateEvent,
    ) : EventPayload {
        // The Event is built and serialized once, at construction. headerOf gives ByteString.EMPTY
        // for every instance.
        override val payload: ByteString = builder.build().toByteString()
        override val header: ByteString = headerOf(event)
    }

    companion object {
        private fun headerOf(event: EquipmentUpdateEvent): ByteString {
            return ByteString.EMPTY
        }
    }
}
