/*
 * Reads the boolean remote config key "show_science_behind" through a suspending repository call.
 */
package app.settings

import app.remoteconfig.RemoteConfigRepository

class ScienceBehindFlagReader(
    private val zingRemoteConfig: RemoteConfigRepository
) {

    suspend fun shouldShowScienceBehind(): Boolean {
        return zingRemoteConfig.getBoolean("show_science_behind")
    }
}
