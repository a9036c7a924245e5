/*
 * Binds one event to one EventTarget and, on handle(), routes the event's payload to the target's
 * success or failure callback. DefaultFactory builds these dispatchers and is the instance
 * EventHandler.Factory exposes as defaultFactory.
 */
package app.eventdispatch;

import app.event.Event;
import app.event.FailureEvent;
import app.event.SuccessEvent;

/**
 * Forwards the payload of a success or failure event to an EventTarget.
 */
public final class EventDispatcher implements EventHandler {
  private final EventTarget eventTarget;

  private final Event event;

  public EventDispatcher(EventTarget eventTarget, Event event) {
    this.eventTarget = eventTarget;
    this.event = event;
  }

  @Override
  public void handle() {
    Event event = this.event;
    // Only success and failure events reach the target; any other Event subtype is dropped
    // silently.
    if (event instanceof SuccessEvent) {
      eventTarget.onSuccess(((SuccessEvent)event).getPayload());
    } else if (event instanceof FailureEvent) {
      eventTarget.onFailure(event.getPayload());
    }
  }

  /**
   * Default factory for EventHandler that wraps events in EventDispatcher.
   */
  public static final class DefaultFactory implements EventHandler.Factory {
    public DefaultFactory() {
    }

    @Override
    public EventHandler create(EventTarget eventTarget, Event event) {
      return new EventDispatcher(eventTarget, event);
    }

    @Override
    public boolean equals(Object other) {
      // All DefaultFactory instances are interchangeable, so equality is by type and the hash is
      // the class's own hash.
      return other instanceof DefaultFactory;
    }

    @Override
    public int hashCode() {
      return DefaultFactory.class.hashCode();
    }
  }
}
