/*
 * Checks that the protobuf-lite messages serialize as expected. Each test builds messages through
 * their builders and compares their bytes with hand-encoded tag and varint sequences made by
 * bytes. It then passes them to roundTrip, which parses them back and requires an equal message
 * with identical bytes. The cases cover scalars with explicit presence, strings, nested, packed
 * and map fields, a oneof, a telemetry batch and an analytics event payload.
 */
package app.workout.proto

import app.analytics.events.WorkoutStartEvent
import app.analytics.model.Destination
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import perf.proto.ClientEventBatch
import perf.proto.ClientInfo
import perf.proto.EventEnvelope
import perf.proto.EventSessionInfo

/**
 * The protobuf-lite messages serialize by their message-info strings: built through their
 * builders, written with toByteArray and read back by their parsers, they come back equal and with
 * the wire bytes protobuf defines for their field numbers and types.
 */
class MessageRoundTripTest {

    /**
     * Parses the message's own bytes with its parser, then requires both object equality and
     * byte-identical reserialization. It returns the parsed copy so callers can check getters on
     * what was actually read back.
     */
    private fun <T : MessageLite> roundTrip(message: T): T {
        // The cast is unchecked because parserForType is not typed to the caller's T.
        @Suppress("UNCHECKED_CAST")
        val parsed = message.parserForType.parseFrom(message.toByteArray()) as T
        assertEquals(message, parsed)
        assertArrayEquals(message.toByteArray(), parsed.toByteArray())
        return parsed
    }

    /**
     * Takes Ints so bytes above 0x7F can be written as hex literals; toByte keeps the low 8 bits,
     * so 0xAC becomes -84.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun scalarFieldsKeepTheirNumbersAndPresence() {
        // A tag is (field << 3) | wire type, so field 1 varint is 0x08 and field 2 is 0x10.
        // Encoding 300: the low 7 bits are 0x2C, plus the continuation bit, giving 0xAC; then 300
        // >> 7 = 2 gives 0x02.
        val message = AgeRangeSource.newBuilder().setSource(3).setAgeRange(300).build() as AgeRangeSource
        // field 1 varint 3, field 2 varint 300
        assertArrayEquals(bytes(0x08, 0x03, 0x10, 0xAC, 0x02), message.toByteArray())
        roundTrip(message)

        // an explicitly set zero is present (optional field), an unset one is not written
        val zero = AgeRangeSource.newBuilder().setSource(0).build() as AgeRangeSource
        assertArrayEquals(bytes(0x08, 0x00), zero.toByteArray())
        // The explicit zero makes the parsed message differ from the default instance, because
        // presence is recorded and not just the value.
        assertNotEquals(AgeRangeSource.getDefaultInstance(), roundTrip(zero))

        // Field 3 varint is tag 0x18, and true is written as 1.
        val signIn = SignInEvent.newBuilder().setSignInMethod(2).setSource(7).setWithDeepLink(true).build() as SignInEvent
        assertArrayEquals(bytes(0x08, 0x02, 0x10, 0x07, 0x18, 0x01), signIn.toByteArray())
        roundTrip(signIn)
    }

    @Test
    fun stringFieldsComeBackThroughTheGetters() {
        // The non-ASCII character exercises UTF-8 encoding and decoding of string fields.
        val ids = DeviceIds.newBuilder().setIdfa("ad-ü").setIdfv("vendor").setGaid("g").build() as DeviceIds
        val parsed = roundTrip(ids)
        assertEquals("ad-ü", parsed.idfa)
        assertEquals("vendor", parsed.idfv)
        assertEquals("g", parsed.gaid)
        assertTrue(parsed.hasIdfv())

        val onlyGaid = roundTrip(DeviceIds.newBuilder().setGaid("x").build() as DeviceIds)
        assertFalse(onlyGaid.hasIdfa())
        // An unset string reads as empty while its has-method stays false. Tag 0x1A is (3 << 3) |
        // 2.
        assertEquals("", onlyGaid.idfa)
        // field 3, length-delimited
        assertArrayEquals(bytes(0x1A, 0x01, 'x'.code), onlyGaid.toByteArray())
    }

    @Test
    fun nestedAndRepeatedFields() {
        val block = WorkoutBlockInfo.newBuilder()
            .setName("Main")
            .addAllExerciseIds(listOf(1L, 2L, 300L))
            .addAllExerciseNames(listOf("squat", "lunge"))
            .setLapsCount(4)
            .build() as WorkoutBlockInfo
        val tracking = TrackingEvent.newBuilder()
            .setApplication(AppInfo.newBuilder().setAppId("app").setAppVersion("1.2").build() as AppInfo)
            .setIdentify(DeviceIds.newBuilder().setIdfa("ad").build() as DeviceIds)
            .setWorkoutBlock(block)
            .build() as TrackingEvent

        val parsed = roundTrip(tracking)
        assertEquals("ad", parsed.identify.idfa)
        assertEquals(block, parsed.workoutBlock)
        assertEquals(listOf(1L, 2L, 300L), parsed.workoutBlock.exerciseIdsList)
        assertEquals(listOf("squat", "lunge"), parsed.workoutBlock.exerciseNamesList)
        assertEquals(4L, parsed.workoutBlock.lapsCount)
        assertEquals("Main", parsed.workoutBlock.name)
        assertFalse(parsed.workoutBlock.hasId())

        // repeated int64 goes packed: field 2, length 4, varints 1 2 300
        val ids = WorkoutBlockInfo.newBuilder().addAllExerciseIds(listOf(1L, 2L, 300L)).build() as WorkoutBlockInfo
        // Packed encoding uses tag 0x12 (field 2, length-delimited). The length 4 counts the bytes
        // of all three varints: 01, 02 and the two-byte 300.
        assertArrayEquals(bytes(0x12, 0x04, 0x01, 0x02, 0xAC, 0x02), ids.toByteArray())
    }

    @Test
    fun mapField() {
        val groups = TestGroupsEvent.newBuilder().putAllTestGroups(mapOf("paywall" to "b", "onboarding" to "a")).build() as TestGroupsEvent
        roundTrip(groups)
        // Each map entry is a nested message of length 6: key tag 0x0A, value tag 0x12, and one
        // byte each.
        val one = TestGroupsEvent.newBuilder().putAllTestGroups(mapOf("k" to "v")).build() as TestGroupsEvent
        // field 1 entry {1: "k", 2: "v"}
        assertArrayEquals(bytes(0x0A, 0x06, 0x0A, 0x01, 'k'.code, 0x12, 0x01, 'v'.code), one.toByteArray())
    }

    @Test
    fun eventOneofHoldsOneCase() {
        val start = WorkoutStartMessage.newBuilder().setWorkoutId("w").setWorkoutNumber(5).build() as WorkoutStartMessage
        val event = Event.newBuilder().setWorkoutStart(start).build() as Event
        // field 38, length-delimited, holding {3: 5, 4: "w"}
        assertArrayEquals(bytes(0xB2, 0x02, 0x05, 0x18, 0x05, 0x22, 0x01, 'w'.code), event.toByteArray())
        val parsed = roundTrip(event)
        assertNotEquals(Event.getDefaultInstance(), parsed)

        // setting a second case replaces the first
        val tracking = WorkoutTrackingEvent.newBuilder().build() as WorkoutTrackingEvent
        val builder = Event.newBuilder()
        // event8 and workoutStart share the oneof, so the following setWorkoutStart clears event8.
        // That is why event8 reads back as the default instance.
        builder.event8 = tracking
        builder.setWorkoutStart(start)
        val replaced = roundTrip(builder.build() as Event)
        assertEquals(event, replaced)
        val readBack = replaced.toBuilder() as Event.Builder
        assertEquals(WorkoutTrackingEvent.getDefaultInstance(), readBack.event8)
        // Skipping three bytes (the two-byte tag and the one-byte length) leaves exactly the
        // nested message's encoding.
        assertEquals(start.toByteString(), (replaced.toByteString().substring(3)))
    }

    @Test
    fun telemetryBatch() {
        val envelope = EventEnvelope.newBuilder()
            .setCommon(EventSessionInfo.newBuilder().setEventTs(1700000000000L).setSessionId(9).build() as EventSessionInfo)
            .setPayload(ByteString.copyFromUtf8("payload"))
            .build() as EventEnvelope
        val batch = ClientEventBatch.newBuilder()
            .setCommon(ClientInfo.newBuilder().setInstanceId("i").setUtcOffset(-3600).build() as ClientInfo)
            .setContext(ByteString.copyFrom(bytes(1, 2, 3)))
            .addAllEvents(listOf(envelope, envelope))
            .build() as ClientEventBatch
        val parsed = roundTrip(batch)
        assertEquals(2, parsed.eventsCount)
        assertEquals(envelope, parsed.eventsList[1])
        assertEquals(9L, (parsed.eventsList[0] as EventEnvelope).common.sessionId)
    }

    @Test
    fun analyticsEventPayloadParsesBack() {
        val analytics = WorkoutStartEvent(
            cooldownIsOn = true,
            warmUpIsOn = false,
            workoutNumber = 2,
            workoutId = "workout-1",
            source = Destination.SETTINGS,
        )
        // The analytics event's payload must parse as an Event carrying the workout-start case.
        // The source field is expected as the Destination's code.
        val payload = analytics.payload().payload
        val parsed = Event.getDefaultInstance().parserForType.parseFrom(payload) as Event

        val expected = Event.newBuilder().setWorkoutStart(
            WorkoutStartMessage.newBuilder()
                .setCooldownIsOn(true)
                .setWarmUpIsOn(false)
                .setWorkoutNumber(2)
                .setWorkoutId("workout-1")
                .setSource(Destination.SETTINGS.code)
                .build() as WorkoutStartMessage
        ).build() as Event
        assertEquals(expected, parsed)
        // Equal bytes after reserialization show the event's encoder writes the same canonical
        // field order that protobuf itself produces.
        assertEquals(payload, parsed.toByteString())
    }
}
