/*
 * Converts OS name and version to and from OsInfo, setting only non-null fields. Presence checks
 * on read return null for unset fields rather than empty strings.
 */
package analytics.context

import app.workout.proto.OsInfo

public data class Os(
    public val osName: String?,
    public val osVersion: String?
) {
    public fun toProto(): OsInfo {
        val df = OsInfo.newBuilder()
        osName?.let { df.setOsName(it) }
        osVersion?.let { df.setOsVersion(it) }
        return df.build()
    }

    public companion object {
        public fun fromProto(proto: OsInfo): Os {
            return Os(
                osName = if (proto.hasOsName()) proto.osName else null,
                osVersion = if (proto.hasOsVersion()) proto.osVersion else null
            )
        }
    }
}
