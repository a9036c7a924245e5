package app.eventdispatch;

import app.event.Event;

/**
 * Handles a single event.
 */
public interface EventHandler {
  void handle();

  /**
   * Factory for creating EventHandler instances.
   */
  interface Factory {
    /**
     * Creates an EventHandler for the given target and event.
     *
     * @param eventTarget Target receiving the Event.
     * @param event Event to dispatch.
     * @return EventHandler ready to handle the event.
     */
    EventHandler create(EventTarget eventTarget, Event event);

    /**
     * Shared holder instance and the default factory.
     */
    FactoryHolder holder = FactoryHolder.instance;
    /**
     * Interface fields are implicitly public, static and final. This factory is therefore created
     * once, when the interface is initialised, and shared by all users.
     */
    Factory defaultFactory = new EventDispatcher.DefaultFactory();

    /**
     * Stateless holder object of the factory interface.
     */
    final class FactoryHolder {
      /**
       * Sole instance; the private constructor prevents any others.
       */
      static final FactoryHolder instance = new FactoryHolder();

      private FactoryHolder() {
      }
    }
  }
}
