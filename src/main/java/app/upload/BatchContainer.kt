/*
 * Pairs a file with a ClientEventBatch so both travel together as one value.
 */
package app.upload

import java.io.File
import perf.proto.ClientEventBatch

data class BatchContainer(
    val file: File,
    val batch: ClientEventBatch,
)
