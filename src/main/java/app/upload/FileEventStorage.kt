/*
 * Stores event envelopes on disk as text, with each byte written as a signed decimal value and
 * values separated by spaces. Events are appended to one temporary file, and rotation renames it
 * to a numbered batch file that getBatches reads back. Each file starts with two header lines, the
 * common bytes and then the client info, followed by one line per event. A single mutex serializes
 * the public calls, which share the current file, the common bytes and the initialized flag. If
 * the rotation during construction fails, every public call returns without effect.
 */
package app.upload

import com.google.protobuf.ByteString
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LoggerProvider
import perf.proto.ClientEventBatch
import perf.proto.ClientInfo
import perf.proto.EventEnvelope
import com.paltabrain.sender.storage.PaltaStorageException
import java.io.File
import java.io.IOException

internal class FileEventStorage(
    directoryProvider: Navigator,
    loggerProvider: LoggerProvider,
    private val commonProvider: AnnotationKind,
    private val keyValueStore: ReplacementAlternativesInteractor,
) : AudioCoachNotesTemplate {
    private companion object {
        const val EVENT_FILE_PREFIX = "event_file"
        const val EVENT_FILE_NAME = "$EVENT_FILE_PREFIX.tmp"
        const val KEY_COUNTER = "event_file_counter"
        /**
         * Limit on the temporary file's length in bytes. It is checked before appending, so a file
         * can exceed it by one event line.
         */
        const val MAX_FILE_SIZE = 975000
    }

    private val logger by lazy { loggerProvider.getLogger() }
    private val mutex = Mutex()
    private val directory = directoryProvider.getDirectory()
    private var eventFile = File(directory, EVENT_FILE_NAME)
    private var commonBytes = ByteArray(0)
    private var initialized = false

    /**
     * For example, "12 -3" becomes [12, -3]. An empty or out-of-range token throws
     * NumberFormatException, so callers check for empty lines first.
     */
    private fun parseBytes(byteString: String): ByteArray = byteString
        .split(" ")
        .map(String::toByte)
        .toByteArray()

    // Line 0 holds the common bytes, line 1 the client info, every further line one event,
    // each written as space-separated byte values.
    private fun readEventFile(file: File): ClientEventBatch {
        // A file with fewer than two lines throws IndexOutOfBoundsException here, and both callers
        // catch it and delete the file.
        val lines = file.readLines()
        val commonLine = lines[0]
        val clientInfoLine = lines[1]
        val events = if (lines.size > 2) lines.subList(2, lines.size) else emptyList()
        val common = if (commonLine.isEmpty()) ByteArray(0) else parseBytes(commonLine)
        val bytes = if (clientInfoLine.isEmpty()) ByteArray(0) else parseBytes(clientInfoLine)
        val clientInfo = if (bytes.isNotEmpty()) {
            ClientInfo.parseFrom(bytes)
        } else {
            ClientInfo.newBuilder().build()
        }
        return ClientEventBatch.newBuilder()
            .setClientInfo(clientInfo)
            .setCommon(ByteString.copyFrom(common))
            .addAllEvents(
                events.map {
                    val segmentBytes = parseBytes(it.trim())
                    EventEnvelope.parseFrom(segmentBytes)
                },
            )
            .build()
    }

    private fun ensureDirectory(file: File) {
        // mkdirs also fails when the directory appears concurrently, so the final isDirectory
        // check accepts that case.
        if (!file.exists() && !file.mkdirs() && !file.isDirectory) {
            throw IOException("Could not create directory at $file")
        }
    }

    // Moves a non-empty temporary file to a numbered batch file and starts a fresh temporary file.
    private fun rotateStorageFile(): Boolean {
        // The counter is read before renaming and stored incremented afterwards. For example, a
        // stored value of 3 names the batch event_file_3 and leaves 4.
        val counter = keyValueStore.getLong(KEY_COUNTER, 0)
        if (eventFile.exists()) {
            try {
                val events = readEventFile(eventFile)
                // A temporary file holding only its header is not renamed, so no empty batches
                // appear. It is overwritten below instead.
                if (events.eventsCount > 0) {
                    if (!eventFile.renameTo(File(directory, "${EVENT_FILE_PREFIX}_$counter"))) {
                        return false
                    }
                }
            } catch (e: Exception) {
                // An unreadable temporary file is deleted and its events are lost, but rotation
                // still goes on to start a fresh file.
                runCatching {
                    eventFile.delete()
                }
                logger.recordException(PaltaStorageException("Error during creation of a batch", e))
            }
        }

        return try {
            eventFile = File(directory, EVENT_FILE_NAME)
            eventFile.writeText("")

            // The header combines the stored common bytes with freshly requested client info.
            eventFile.writeFileHeader(commonBytes, commonProvider.getNewCommon().toByteArray())
            // The counter advances only after the new header has been written.
            keyValueStore.putLong(KEY_COUNTER, counter + 1)
            true
        } catch (e: Exception) {
            logger.recordException(PaltaStorageException("Error during initialization of a new storage file", e))
            false
        }
    }

    /**
     * An empty array yields an empty line, which readEventFile maps back to an empty array.
     */
    private fun File.writeFileHeader(common: ByteArray, clientInfoBytes: ByteArray) {
        val stringBuilder = StringBuilder()
            .append(
                "${common.joinToString(" ") { "$it" }}\n",
            ).append("${clientInfoBytes.joinToString(" ") { "$it" }}\n")
        this.writeText(stringBuilder.toString())
    }

    init {
        try {
            ensureDirectory(directory)
            // If this is false, it stays false for the object's lifetime.
            initialized = rotateStorageFile()
        } catch (e: Exception) {
            logger.recordException(PaltaStorageException("error during initialization of a storage", e))
            initialized = false
        }
    }

    override suspend fun rotate() {
        mutex.withLock {
            if (!initialized) return
            rotateStorageFile()
        }
    }

    override suspend fun getBatches(): Collection<BatchContainer> {
        mutex.withLock {
            if (!initialized) return emptyList()
            // The filter skips the .tmp file still being written. A null from listFiles yields an
            // empty list, and batches are not deleted here.
            return directory.listFiles()?.filter { file ->
                file.name.startsWith(EVENT_FILE_PREFIX) && !file.name.endsWith(".tmp")
            }?.mapNotNull { file ->
                try {
                    BatchContainer(file, readEventFile(file))
                } catch (e: Exception) {
                    runCatching {
                        file.delete()
                    }
                    logger.recordException(PaltaStorageException("Error during creation of a batch", e))
                    null
                }
            } ?: emptyList()
        }
    }

    override suspend fun saveEvent(event: EventEnvelope): Boolean {
        mutex.withLock {
            if (!initialized) return false

            // After a rotation the file holds only its header, so this loop normally runs once.
            while (eventFile.length() > MAX_FILE_SIZE) {
                if (!rotateStorageFile()) return false
            }

            // For example, event bytes [8, -1] become "8 -1" followed by the line separator.
            val eventString =
                event.toByteArray().joinToString(separator = " ") { "$it" } + System.lineSeparator()

            try {
                eventFile.appendText(eventString)
            } catch (e: Exception) {
                logger.recordException(PaltaStorageException("error during save event to storage", e))
                return false
            }

            return true
        }
    }

    override suspend fun saveCommonBytes(commonBytes: ByteArray): Boolean {
        mutex.withLock {
            if (!initialized) return false
            // Rotating means later events go into a file whose header carries the new common
            // bytes. The call returns true whatever the rotation's outcome.
            this.commonBytes = commonBytes
            rotateStorageFile()
            return true
        }
    }

    override suspend fun getCommonBytes(): ByteArray {
        mutex.withLock {
            if (!initialized) return ByteArray(0)
            return commonBytes
        }
    }
}
