/*
 * Holds optional app id, version and platform strings and maps them to and from the AppInfo
 * protobuf, keeping null for any field the message does not carry.
 */
package analytics.context

import app.workout.proto.AppInfo

data class ApplicationContext(
    val appId: String?,
    val appVersion: String?,
    val appPlatform: String?,
) {
    companion object ApplicationFactory {
        /**
         * The has-checks turn unset fields into null instead of the proto's empty default string,
         * so absence survives a round trip.
         */
        fun fromProto(proto: AppInfo) = ApplicationContext(
            appId = if (proto.hasAppId()) proto.appId else null,
            appVersion = if (proto.hasAppVersion()) proto.appVersion else null,
            appPlatform = if (proto.hasAppPlatform()) proto.appPlatform else null,
        )
    }

    fun toProto(): AppInfo = AppInfo.newBuilder()
        .apply {
            // Null fields are skipped because protobuf builder setters reject null.
            if (appId != null) {
                setAppId(appId)
            }
            if (appVersion != null) {
                setAppVersion(appVersion)
            }
            if (appPlatform != null) {
                setAppPlatform(appPlatform)
            }
        }
        .build()

    override fun toString(): String =
        "Application(appId=$appId, appVersion=$appVersion, appPlatform=$appPlatform)"
}
