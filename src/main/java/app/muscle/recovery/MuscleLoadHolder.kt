/*
 * Mutable single-field holder for a MuscleLoad, starting at MuscleLoad.default.
 */
package app.muscle.recovery

import app.muscle.MuscleLoad

class MuscleLoadHolder {
	var muscleLoad: MuscleLoad = MuscleLoad.default
}
