/*
 * Pairs a version string with an integer build number as one immutable value.
 */
package app.version

data class AppVersion(
    val version: String,
    val buildNumber: Int,
)
