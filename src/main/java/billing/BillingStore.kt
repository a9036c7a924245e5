/*
 * Exposes one Preferences DataStore named "billing", created lazily by the delegate, for the
 * package's other code to share.
 */
package billing

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.datastore: DataStore<Preferences> by preferencesDataStore("billing")

internal fun getBillingStore(context: Context): DataStore<Preferences> = context.datastore
