/*
 * Forwards every call unchanged to the injected AppDataStore, adding no caching, mapping or error
 * handling of its own.
 */
package app.repository

import datastore.AppDataStore

class AppDataRepository(private val appDataStore: AppDataStore) {

    suspend fun clearAll() = appDataStore.clearAll()
    suspend fun readSettings() = appDataStore.readSettings()
    fun observeData() = appDataStore.observeData()
    suspend fun saveData() = appDataStore.saveData()
    suspend fun deleteData() = appDataStore.deleteData()
}
