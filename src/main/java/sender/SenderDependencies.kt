/*
 * Bundles the scope, dispatchers, storage, response handler provider, configuration and logger
 * that Destination.setDependencies reads to build and start its pipeline.
 */
package sender

import app.upload.ResponseHandlerProvider
import app.upload.Storage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import logging.LoggerProvider

data class SenderDependencies internal constructor(
    val scope: CoroutineScope,
    val storageIODispatcher: CoroutineDispatcher,
    val networkIODispatcher: CoroutineDispatcher,
    val storage: Storage,
    val responseHandlerProvider: ResponseHandlerProvider,
    val senderConfiguration: SenderConfiguration,
    val loggerProvider: LoggerProvider,
)
