/*
 * Declares an empty abstract type with one public no-argument constructor.
 */
package app.workout.proto;

public  abstract class BaseRecord {
    /**
     * Being public, subclasses in any package can call it.
     */
    public BaseRecord() {
    }
}
