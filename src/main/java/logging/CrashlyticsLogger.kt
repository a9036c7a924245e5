package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logger.Logger

/**
 * Logger that writes messages to the app log and also reports exceptions to Crashlytics.
 */
class CrashlyticsLogger : Logger {
    override fun info(message: String) {
        logging.Logger.info(message)
    }

    override fun debug(message: String) {
        logging.Logger.debug(message)
    }

    override fun warning(message: String) {
        logging.Logger.warning(message)
    }

    override fun error(message: String) {
        logging.Logger.error(message)
    }

    /**
     * Only the exception is sent to Crashlytics; the message goes to the app log alone.
     */
    override fun recordException(e: Throwable, message: String?) {
        logging.Logger.error(e, message)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
