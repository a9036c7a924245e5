/*
 * Turns an analytics event into an envelope with its payload and header, plus session info holding
 * the current monotonic time and, when one is known, the session id.
 */
package sender

import analytics.AnalyticsEvent
import perf.proto.EventEnvelope
import perf.proto.EventSessionInfo

internal class EventEnrichment(
    private val sessionStorage: SessionStore,
    private val monotonicTimeProvider: MonotonicTimeProvider,
) {

    private fun buildEvent(event: AnalyticsEvent): EventEnvelope {
        val payload = event.payload()
        return EventEnvelope.newBuilder()
            .setSessionInfo(buildSessionInfo(sessionStorage.getSessionId()))
            .setPayload(payload.payload)
            .setHeader(payload.header)
            .build()
    }

    private fun buildSessionInfo(sessionId: Long?): EventSessionInfo {
        // The timestamp is taken when the envelope is built, not when the event was tracked.
        val time = monotonicTimeProvider.getTime()

        val builder = EventSessionInfo.newBuilder()
            .setEventTs(time)

        // A null id leaves the session id field unset.
        if (sessionId != null) {
            builder.setSessionId(sessionId)
        }
        return builder.build()
    }

    fun enrich(event: AnalyticsEvent): EventEnvelope {
        return buildEvent(event)
    }
}
