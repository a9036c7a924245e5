package app.workout8

sealed class WorkoutPageLifecycle(val stateId: String) {
    class Created(stateId: String) : WorkoutPageLifecycle(stateId)
    class Started(stateId: String) : WorkoutPageLifecycle(stateId)
    class Resumed(stateId: String) : WorkoutPageLifecycle(stateId)
    class Paused(stateId: String) : WorkoutPageLifecycle(stateId)
    class Finished(stateId: String) : WorkoutPageLifecycle(stateId)

    /**
     * Instances are equal only when both subclass and stateId match, so Started("a") differs from
     * Paused("a"). hashCode uses stateId alone, which stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WorkoutPageLifecycle

        if (stateId != other.stateId) return false

        return true
    }

    override fun hashCode(): Int {
        return stateId.hashCode()
    }
}
