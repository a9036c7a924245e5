package app.settings4

/**
 * The stored notification-permission prompt flag: whether the app should (still) ask for the
 * notification permission.
 */
interface SettingsRepository {
    suspend fun readValue(): Any?

    suspend fun writeValue(shouldAsk: Boolean)
}
