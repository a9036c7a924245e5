/*
 * Holds one timestamped motion sample's score, streak and MET minutes.
 */
package app.sample

data class MotionSample(
  val id: Int = 0,
  val timestamp: Long,
  val score: Double,
  val streak: Int,
  val metMinutes: Double
) {
  companion object
}
