/*
 * Opens the database's writable connection on the IO dispatcher; any exception raised while
 * opening is logged and recorded in Crashlytics instead of being thrown to the caller.
 */
package app.sync

import app.coroutines.AppDispatchers
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import logging.Logger
import coach.zing.fitness.database.ZingDatabase
import kotlinx.coroutines.withContext

class DatabaseWarmer(
    private val database: ZingDatabase,
    private val appDispatchers: AppDispatchers,
) {
    suspend fun warmUpDatabase() {
        try {
            withContext(appDispatchers.ioDispatcher) {
                // Reading the property opens the database, and the returned value is discarded.
                database.openHelper.writableDatabase
            }
        } catch (exception: Exception) {
            Logger.instance.error(exception)
            Firebase.crashlytics.recordException(exception)
        }
    }
}
