/*
 * Accepts events and context updates from callers and processes them in coroutines on the sender
 * dispatcher. Construction runs start, which builds the storage, session store, enrichment and
 * Destination, then launches a task that seeds an empty context if none is stored. Each tracked
 * event is enriched and handed to Destination for enqueueing. Each context update reads,
 * transforms and rewrites the stored binary context under a mutex. Both kinds of work await the
 * startup task first, so they see the seeded context.
 */
package sender

import analytics.AnalyticsEvent
import analytics.EventContext
import app.upload.CleanerFactory
import app.upload.KeyValueStore
import app.upload.ResponseHandlerProvider
import app.upload.Storage
import app.upload.StorageProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.DefaultLoggerProvider
import logging.LoggerProvider
import serialization.ContextParser
import java.util.concurrent.Executors

abstract class Sender internal constructor(
    private val senderConfiguration: SenderConfiguration,
    private val storageProvider: StorageProvider,
    private val loggerProvider: LoggerProvider = DefaultLoggerProvider(),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob()),
    private val senderDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val storageIODispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val networkIODispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val contextParser: ContextParser,
    private val keyValueStore: KeyValueStore,
    private val monotonicTimeProvider: MonotonicTimeProvider,
) {
    /**
     * These are set only inside start, which the job initializer below calls during construction.
     */
    private lateinit var storage: Storage
    private lateinit var destination: Destination
    private lateinit var enrichment: EventEnrichment
    private lateinit var sessionStorage: SessionStore
    private lateinit var responseHandlerProvider: ResponseHandlerProvider

    private val logger by lazy { loggerProvider.logger }

    private val contextUpdateMutex = Mutex()

    fun updateContext(update: (context: EventContext) -> EventContext) {
        logger.debug("Update events context")
        updateStoredEvents(update)
    }

    /**
     * Runs start during construction, after the fields above are initialized. Every launched task
     * awaits this Deferred before touching destination, so no read of the context happens before
     * seeding finishes.
     */
    private val job = start().also { it.start() }

    private fun updateStoredEvents(update: (context: EventContext) -> EventContext) {
        // The mutex makes read-parse-update-write sequences run one at a time instead of
        // interleaving.
        scope.launch(senderDispatcher) {
            job.await()
            contextUpdateMutex.withLock {
                // Whatever the update returns is serialized and overwrites the stored bytes, so an
                // update that returns its input unchanged still rewrites the context.
                val parsedContext = contextParser.parse(destination.readEvents())
                val config = update(parsedContext)
                val binaryContext = contextParser.write(config)
                destination.updateEvents(binaryContext)
            }
        }
    }

    /**
     * Applied at once on the caller's thread. An event takes whatever id is stored when its
     * enrichment coroutine runs, which can be after this call even if the event was tracked
     * earlier.
     */
    fun setSessionId(id: Long) {
        sessionStorage.setSessionId(id)
    }

    private fun enrichAndSend(event: AnalyticsEvent) {
        scope.launch(senderDispatcher) {
            job.await()

            logger.debug("Process event name: ${event.name()}")
            val enrichedEvent = enrichment.enrich(event)
            logger.debug("Event has been enriched")

            destination.justEnqueueEvent(enrichedEvent)
        }
    }

    /**
     * Returns without waiting; enrichment and enqueueing happen later in coroutines.
     */
    fun trackEvent(event: AnalyticsEvent) {
        logger.debug("Track event name: ${event.name()}")
        enrichAndSend(event)
    }

    fun start(): Deferred<Boolean> {
        storage = storageProvider.getStorage()
        destination = Destination(loggerProvider)
        sessionStorage = SessionStorage(keyValueStore, loggerProvider)
        enrichment = EventEnrichment(sessionStorage, monotonicTimeProvider)
        responseHandlerProvider = CleanerFactory(loggerProvider)
        destination.setDependencies(
            SenderDependencies(
                scope = scope,
                storageIODispatcher = storageIODispatcher,
                networkIODispatcher = networkIODispatcher,
                storage = storage,
                responseHandlerProvider = responseHandlerProvider,
                senderConfiguration = senderConfiguration,
                loggerProvider = loggerProvider,
            ),
        )

        return scope.async(senderDispatcher) {
            // Seed an empty context when nothing is stored yet
            val eventIsEmpty = destination.readEvents().isEmpty()
            if (eventIsEmpty) {
                val parsedContext = contextParser.parse(ByteArray(0))
                val binaryContext = contextParser.write(parsedContext)
                destination.updateEvents(binaryContext)
            }
            true
        }
    }
}
