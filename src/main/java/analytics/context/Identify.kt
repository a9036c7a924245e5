/*
 * Maps three nullable device identifiers to and from DeviceIds. A null field is left unset when
 * building the proto. Presence checks on the way back turn unset fields into null instead of the
 * empty-string default.
 */
package analytics.context

import app.workout.proto.DeviceIds

public data class Identify(
    public val idfa: String?,
    public val idfv: String?,
    public val gaid: String?
) {
    public fun toProto(): DeviceIds {
        val df = DeviceIds.newBuilder()
        idfa?.let { df.setIdfa(it) }
        idfv?.let { df.setIdfv(it) }
        gaid?.let { df.setGaid(it) }
        return df.build()
    }

    public companion object {
        public fun fromProto(proto: DeviceIds): Identify {
            return Identify(
                idfa = if (proto.hasIdfa()) proto.idfa else null,
                idfv = if (proto.hasIdfv()) proto.idfv else null,
                gaid = if (proto.hasGaid()) proto.gaid else null
            )
        }
    }
}
