/*
 * Declares one preferences DataStore for rate-us data and exposes it to other code through a
 * public Context extension.
 */
package rateus

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives a single shared instance per process for this file name.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "rate_us_datastore")

fun Context.getRateUsDataStore() = datastore
