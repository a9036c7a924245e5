/*
 * Creates per-file cleaners that delete an uploaded file and log whether deletion worked; every
 * cleaner writes to the factory's single logger, which is obtained on first use.
 */
package app.upload

import java.io.File
import java.io.IOException
import logging.LoggerProvider

class CleanerFactory(loggerProvider: LoggerProvider) : ExerciseRecommendation {

    private val logger by lazy {
        loggerProvider.getLogger()
    }

    override fun createCleaner(file: File): AlphabetExerciseMapper {
        return UploadedFileCleaner(file)
    }

    private inner class UploadedFileCleaner(
        private val file: File
    ) : AlphabetExerciseMapper {
        override fun deleteUploadedFile() {
            val result = runCatching {
                // File.delete signals failure by returning false, so this throw sends that case to
                // the same warning that an exception from delete would reach.
                if (!file.delete()) throw IOException("delete returned false")
            }
            if (result.isSuccess) {
                logger.info("File ${file.name} successful sent and deleted")
            }
            result.onFailure { exception ->
                logger.warning("File ${file.name} uploaded successfully but cannot be deleted because $exception")
            }
        }

        override fun reportFailure(message: String) {
            logger.warning(message)
        }
    }
}
