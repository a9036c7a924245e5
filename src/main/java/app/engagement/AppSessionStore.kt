package app.engagement

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** DataStore for storing last home screen show time. */
private val Context.appSessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_session")

/**
 * Возвращает хранилище сессии приложения.
 *
 * @return [DataStore] для сессии приложения
 */
@JvmName("appSessionDataStore")
fun Context.getAppSessionDataStore() = appSessionDataStore
