/*
 * Page lifecycle events, each tagged with a state id; two events are equal only when they are the
 * same subclass with the same id.
 */
package app.workout8

sealed class WorkoutPageLifecycle(val stateId: String) {
    class Created(stateId: String) : WorkoutPageLifecycle(stateId)
    class Start(stateId: String) : WorkoutPageLifecycle(stateId)
    class Play(stateId: String) : WorkoutPageLifecycle(stateId)
    class Resume(stateId: String) : WorkoutPageLifecycle(stateId)
    class Pause(stateId: String) : WorkoutPageLifecycle(stateId)
    class Stop(stateId: String) : WorkoutPageLifecycle(stateId)
    class Exit(stateId: String) : WorkoutPageLifecycle(stateId)
    class Completion(stateId: String) : WorkoutPageLifecycle(stateId)
    class EventHandled(stateId: String) : WorkoutPageLifecycle(stateId)
    class Finished(stateId: String) : WorkoutPageLifecycle(stateId)

    /**
     * Compares the runtime class first, so Pause("a") equals Pause("a") but not Play("a").
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WorkoutPageLifecycle

        if (stateId != other.stateId) return false

        return true
    }

    /**
     * Hashes only stateId, which stays consistent with equals because equal events always share
     * it.
     */
    override fun hashCode(): Int {
        return stateId.hashCode()
    }
}
