/*
 * Holds no fields or methods; being abstract, it cannot be instantiated directly.
 */
package app.workout.proto;

public abstract class ProtoSupport {
}
