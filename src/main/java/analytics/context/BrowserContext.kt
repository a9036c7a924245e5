/*
 * Holds optional browser name and version and maps them to and from BrowserInfoMessage, using null
 * for fields that are not set.
 */
package analytics.context

import app.workout.proto.BrowserInfoMessage

data class BrowserContext(
    val browserName: String?,
    val browserVersion: String?,
) {
    companion object BrowserFactory {
        /**
         * Unset fields become null, not empty strings, so toProto leaves them unset again.
         */
        fun fromProto(proto: BrowserInfoMessage) = BrowserContext(
            browserName = if (proto.hasBrowserName()) proto.browserName else null,
            browserVersion = if (proto.hasBrowserVersion()) proto.browserVersion else null,
        )
    }

    /**
     * Only non-null values are set, since protobuf setters do not accept null.
     */
    fun toProto(): BrowserInfoMessage = BrowserInfoMessage.newBuilder()
        .apply {
            if (browserName != null) {
                setBrowserName(browserName)
            }
            if (browserVersion != null) {
                setBrowserVersion(browserVersion)
            }
        }
        .build()

    override fun toString(): String =
        "Browser(browserName=$browserName, browserVersion=$browserVersion)"
}
