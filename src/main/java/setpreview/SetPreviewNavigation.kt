package setpreview

import app.analytics.model.Destination

/** Opens an exercise of the previewed set in its details. */
interface SetPreviewNavigation {
    fun openSet(exerciseIndex: Int, workoutId: String, setId: String, source: Destination)
}
