package app.sync

import app.coroutines.AppDispatchers
import app.crash.CrashReporter
import logging.Logger
import app.scope.AppScope
import coach.zing.fitness.database.ZingDatabase
import kotlinx.coroutines.withContext

class DatabaseWarmer(
    private val database: ZingDatabase,
    private val appDispatchers: AppDispatchers,
) {
    suspend fun warmUpDatabase() {
        // Failures are logged and reported, not rethrown, so callers continue even when opening
        // fails.
        try {
            // Opening runs on the IO dispatcher, off the caller's thread.
            withContext(appDispatchers.ioDispatcher) {
                database.openHelper.writableDatabase
            }
        } catch (exception: Exception) {
            Logger.instance.error(exception)
            CrashReporter.getInstance(AppScope.scope).recordException(exception)
        }
    }
}
