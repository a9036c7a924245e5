package app.engagement

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** DataStore for storing last analytic event time. */
private val Context.analyticEventDataStore: DataStore<Preferences> by preferencesDataStore(name = "analytic_events")

/**
 * Возвращает хранилище времени появления последнего события активности пользователя.
 *
 * @return [DataStore] для аналитических событий
 */
@JvmName("analyticEventDataStore")
fun Context.getAnalyticEventDataStore() = analyticEventDataStore
