/*
 * Property delegate that builds a Preferences DataStore lazily on the first read and returns that
 * same instance on every later read through this delegate. The first getValue builds it from the
 * name, corruption handler, migrations and scope given to the constructor.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class ContextDataStoreProperty(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (context: Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    @Volatile
    private var dataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check inside it keeps two threads from each creating a DataStore for the same file.
        val current = dataStore
        if (current != null) return current

        synchronized(lock) {
            if (dataStore == null) {
                // The application context is used, so the store does not keep a short-lived
                // context passed as thisRef.
                val context = thisRef.applicationContext
                dataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler, produceMigrations(context), scope
                ) {
                    // Resolves the name to a .preferences_pb file under the app's datastore
                    // directory.
                    context.preferencesDataStoreFile(name)
                }
            }
            return dataStore!!
        }
    }
}
