package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.workout.proto.Event
import app.workout.proto.EquipmentProfile
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class EquipmentTap(
    private val gymEquipment: List<EquipmentType>?,
    private val homeEquipment: List<EquipmentType>?,
    private val source: Destination?
) : AnalyticsEvent {

    private fun buildPayload(): EventPayload {
        return EquipmentTapPayload(EquipmentProfile.newBuilder().apply {
            // A null list adds nothing. An empty list also adds nothing to the proto, but
            // properties() still gets the key with an empty list. Order and duplicates are kept.
            gymEquipment?.let { addAllGymEquipment(it.map { it.code }) }
            homeEquipment?.let { addAllHomeEquipment(it.map { it.code }) }
            source?.let { setSource(it.code) }
        }.build().let {
            Event.newBuilder().setEvent12(it)
        }, this)
    }

    private fun emptyByteString(): ByteString = ByteString.EMPTY

    class EquipmentTapPayload(builder: Event.Builder, event: EquipmentTap) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyByteString()
    }

    override fun payload(): EventPayload = buildPayload()

    override fun destinations() = listOf<String>()

    /**
     * The equipment entries map to lists of enum names, not single strings, so readers of
     * properties() must handle list values.
     */
    override fun properties() = listOfNotNull(
        gymEquipment?.let { "gym_equipment" to it.map { it.name } },
        homeEquipment?.let { "home_equipment" to it.map { it.name } },
        source?.let { "source" to it.name }
    ).toMap()

    override fun name(): String {
        return "EquipmentTap"
    }
}
