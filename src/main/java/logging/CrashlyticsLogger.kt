package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logger.Logger

/**
 * Logger that writes messages to the app log and also reports exceptions to Crashlytics.
 */
class CrashlyticsLogger : Logger {
    override fun info(message: String) {
        applog.Logger.info(message)
    }

    override fun debug(message: String) {
        applog.Logger.debug(message)
    }

    override fun warning(message: String) {
        applog.Logger.warning(message)
    }

    override fun error(message: String) {
        applog.Logger.error(message)
    }

    /**
     * Only the exception is sent to Crashlytics; the message goes to the app log alone.
     */
    override fun recordException(e: Throwable, message: String?) {
        applog.Logger.error(e, message)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
