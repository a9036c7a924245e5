/*
 * Tracks a mutable lift state for each leg, both starting at IDLE.
 */
package sprint.models

data class LiftsState(
    var left: LiftState = LiftState.IDLE,
    var right: LiftState = LiftState.IDLE
) {
    override fun toString(): String = "LefLiftsState(left=$left, right=$right)"
}
