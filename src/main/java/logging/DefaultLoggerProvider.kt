package logging

import logger.Logger

/**
 * The provider a sender uses when none is given: one CrashlyticsLogger, returned on every call.
 */
class DefaultLoggerProvider : LoggerProvider {
    private val logger: Logger = CrashlyticsLogger()

    override fun getLogger(): Logger = logger
}
