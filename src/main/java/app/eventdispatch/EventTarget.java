package app.eventdispatch;

import app.eventsink.EventSink;

/**
 * Receives the payloads of success and failure events.
 */
public interface EventTarget extends EventSink {
}
