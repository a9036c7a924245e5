/*
 * Plugs into kotlinx.serialization as a primitive double, so a Duration is written as a bare
 * number rather than a structure.
 */
package app.fitness.score

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/** Encodes a Duration as its length in seconds (a decimal number). */
object DurationSerializer : KSerializer<Duration> {
    /**
     * The serial name keeps this descriptor distinct; the DOUBLE kind tells formats to expect one
     * number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.fitness.score.DurationSerializer", PrimitiveKind.DOUBLE)

    /**
     * Fractions survive the round trip: 1.5 seconds encodes as 1.5, which decodes back to 1500 ms.
     */
    override fun serialize(encoder: Encoder, value: Duration) =
        encoder.encodeDouble(value.toDouble(DurationUnit.SECONDS))

    override fun deserialize(decoder: Decoder): Duration = decoder.decodeDouble().seconds
}
