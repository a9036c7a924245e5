/*
 * Creates a ContextDataStoreProperty so a Preferences DataStore can be declared with by on a
 * Context receiver.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Defaults mean no corruption handler, no migrations, and a new scope on Dispatchers.Default with
 * a SupervisorJob, created again on each call unless a scope is passed.
 */
fun dataStoreDelegate(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (context: Context) -> List<DataMigration<Preferences>> = { listOf() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> = ContextDataStoreProperty(name, corruptionHandler, produceMigrations, scope)
