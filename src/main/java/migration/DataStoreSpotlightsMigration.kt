package migration

/**
 * Run by the splash screen before it routes on, to move the spotlight flags into the DataStores
 * the spotlights read now. The tree keeps no earlier store of those flags (every spotlight already
 * reads its own preferences DataStore), so there is nothing left for it to move; like
 * ZingApplication.cleanUpProtoDataStorePrefs, it returns at once.
 */
class DataStoreSpotlightsMigration {
    suspend fun migrate() {
    }
}
