/*
 * Wraps a Pipeline that carries event envelopes and the stored binary context. setDependencies
 * builds and starts the pipeline. After that, events are pushed to it asynchronously and the
 * context is read or overwritten through it.
 */
package sender

import kotlinx.coroutines.launch
import logging.LoggerProvider
import perf.proto.EventEnvelope

internal class Destination(private val loggerProvider: LoggerProvider) {

    /**
     * Both lateinit fields are set only by setDependencies, so any other call made before it
     * throws.
     */
    private lateinit var pipeline: Pipeline
    private lateinit var dependencies: SenderDependencies

    private val logger by lazy { loggerProvider.logger }

    private fun pushToPipeline(event: EventEnvelope) {
        pipeline.push(event)
    }

    suspend fun readEvents(): ByteArray {
        return pipeline.read()
    }

    fun updateEvents(context: ByteArray) {
        pipeline.send(context)
    }

    /**
     * Calling this again replaces the pipeline with a newly started one built from the given
     * dependencies.
     */
    fun setDependencies(senderDependencies: SenderDependencies) {
        dependencies = senderDependencies
        pipeline =
            Pipeline(
                scope = senderDependencies.scope,
                storage = senderDependencies.storage,
                responseHandlerProvider = senderDependencies.responseHandlerProvider,
                networkConfiguration = senderDependencies.senderConfiguration.networkConfiguration,
                pipelineConfiguration = senderDependencies.senderConfiguration.pipelineConfiguration,
                loggerProvider = senderDependencies.loggerProvider,
                storageIODispatcher = senderDependencies.storageIODispatcher,
                networkIODispatcher = senderDependencies.networkIODispatcher,
            )
        pipeline.start()
    }

    fun justEnqueueEvent(event: EventEnvelope) {
        // Returns at once; the push runs later on the storage IO dispatcher within the shared
        // scope.
        dependencies.scope.launch(dependencies.storageIODispatcher) {
            logger.debug(message = "Event was sent to enqueue pipeline")
            pushToPipeline(event)
        }
    }
}
