// Stand-in for the Palta sender SDK's storage error, which can't be had here: the exception the
// event storage (app/upload/FileEventStorage.kt) reports its failures with.
package com.paltabrain.sender.storage

class PaltaStorageException(message: String?, cause: Throwable?) : Exception(message, cause)
