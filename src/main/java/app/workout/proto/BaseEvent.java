/*
 * Empty abstract base type; it adds no state or behaviour to its subclasses.
 */
package app.workout.proto;

public abstract class BaseEvent {
}
