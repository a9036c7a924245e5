package logging;

import logger.Logger;

/**
 * Gives the analytics sender, the billing server client and their parsers their logger.
 */
public interface LoggerProvider {
    Logger getLogger();
}
