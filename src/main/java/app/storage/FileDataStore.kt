/*
 * Writes a value to a file through okio: the folder is ensured, the file is opened read-write and
 * truncated, then the serializer writes into a buffered sink.
 */
package app.storage

import androidx.datastore.core.WriteScope
import okio.Path
import okio.buffer
import okio.FileSystem

class FileDataStore(
    fileSystem: FileSystem,
    path: Path,
    serializer: Navigator
) : AnnotationKind(fileSystem, path, serializer), WriteScope {

    override suspend fun writeValue(value: Any?) {
        ensureFolder()
        // Truncating to zero first keeps bytes of a longer earlier value from remaining after the
        // new end.
        fileSystem.openReadWrite(filePath).use { handle ->
            handle.resize(0L)
            handle.sink().buffer().use { bufferedSink ->
                serializer.writeTo(value, bufferedSink)
                handle.flush()
            }
        }
    }
}
