package challengesync

/** Where the challenge's sync step goes: on once synced, or back. */
interface ChallengeSyncNavigation {
    fun onSync()

    fun onBack()
}
