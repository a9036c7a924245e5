package coach.zing.fitness.feature.body.scan.camera

data class QuadeVioCameraState(
  val currentStep: Step = Step.INTRO_DIALOG,
  val timerValue: Int = 0,
) {
  /**
   * Declaration order is the scan order; next() steps through it by ordinal.
   */
  enum class Step {
    INTRO_DIALOG,
    FRONT_GET_READY,
    FRONT_GET_READY_TIMER,
    FRONT_SELECTED,
    FRONT_SHOT,
    TURN_LEFT,
    SIDE_GET_READY,
    SIDE_SELECTED,
    SIDE_SHOT,
    COMPLETE;

    // Following step; the last step stays where it is.
    fun next() = entries[(ordinal + 1).coerceIn(0, entries.lastIndex)]
  }
}
