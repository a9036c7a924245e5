/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.workout.proto;

public abstract class BaseRecord2 {
}
