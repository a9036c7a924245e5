/*
 * Declares an empty abstract class with no members or behavior.
 */
package app.workout.proto;

public abstract class WorkoutBase {
}
