package app.sample

data class MotionSample(
  val index: Int = 0,
  val startTime: Long,
  val threshold: Double,
  val count: Int,
  val score: Double
) {
  /**
   * Empty companion allows extension functions on MotionSample.Companion.
   */
  companion object
}
