package app.storage

import R1.ExerciseItem
import ql.A_2
import ql.buffer
import ql.k_2

class FileDataStore(
    fileSystem: k_2,
    path: A_2,
    serializer: Navigator
) : AnnotationKind(fileSystem, path, serializer), ExerciseItem {

    override suspend fun writeValue(value: Any?) {
        // The parent folder is created first, so opening the file for writing cannot fail for lack
        // of it.
        ensureFolder()
        fileSystem.o(filePath).use { handle ->
            handle.sink().buffer().use { bufferedSink ->
                serializer.writeTo(value, bufferedSink)
                handle.flush()
            }
        }
    }
}
