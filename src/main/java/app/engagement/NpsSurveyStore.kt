package app.engagement

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** DataStore for storing `Nps Survey` settings. */
private val Context.npsSurveyDataStore: DataStore<Preferences> by preferencesDataStore(name = "nps_survey")

/**
 * Возвращает хранилище логики появления NPS-опроса.
 *
 * @return [DataStore] для опроса NPS
 */
@JvmName("npsSurveyDataStore")
fun Context.getNpsSurveyDataStore() = npsSurveyDataStore
