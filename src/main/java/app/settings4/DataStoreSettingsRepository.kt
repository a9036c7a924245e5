package app.settings4

import notifications.permission.NotificationPermissionStore

/**
 * A [SettingsRepository] implementation that persists notification permission state
 * using the provided [NotificationPermissionStore].
 *
 * This class delegates read/write operations to the underlying store.
 *
 * @param dataStore The data store responsible for persisting the permission flag.
 */
class DataStoreSettingsRepository(
  private val dataStore: NotificationPermissionStore
) : SettingsRepository {

  /**
   * Returns the store's flag unchanged; the Any? return type means callers must check or cast it
   * before use.
   */
  override suspend fun readValue(): Any? {
    return dataStore.shouldAskNotificationPermissions()
  }

  override suspend fun writeValue(shouldAsk: Boolean) {
    dataStore.setShouldAskNotificationPermissions(shouldAsk)
  }
}
