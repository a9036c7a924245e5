/*
 * Reports the settings of a finished workout configuration in two shapes: build() copies each
 * non-null constructor argument into a WorkoutPlan message wrapped in the outer Event, and
 * properties() turns the same arguments into a map keyed by snake_case names. Both paths skip null
 * arguments, so a field left out of the message is also left out of the map. Each payload() call
 * builds and encodes a fresh message.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.BodyFocus
import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.analytics.model.IntensityLevel
import app.analytics.model.MuscleGroup
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutType
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.WorkoutPlan
import com.google.protobuf.ByteString

class ConfigureWorkoutEndEvent(
    private val source: Destination?,
    private val targetMuscles: List<MuscleGroup>?,
    private val superSets: Boolean?,
    private val environment: WorkoutLocation?,
    private val equipment: List<EquipmentType>?,
    private val generalWorkoutType: WorkoutType?,
    private val intensity: IntensityLevel?,
    private val targetArea: BodyFocus?,
    private val time: Int?,
    private val withInjury: Boolean?,
    private val workoutId: String?,
) : AnalyticsEvent {
    private fun build(): EventPayload {
        val event = WorkoutPlan.newBuilder()
        source?.let { event.setSource(it.code) }
        // List arguments are appended as codes; an empty list adds nothing to the message, though
        // properties() still reports it as an empty list.
        targetMuscles?.let { event.addAllTargetMusclesChosen(it.map { v -> v.code }) }
        superSets?.let { event.setSuperSets(it) }
        environment?.let { event.setEnvironement(it.value) }
        equipment?.let { event.addAllEquipment(it.map { v -> v.code }) }
        generalWorkoutType?.let { event.setGeneralWorkoutType(it.value) }
        intensity?.let { event.setIntensity(it.value) }
        targetArea?.let { event.setTargetArea(it.value) }
        // time is widened from Int to Long for the message, while properties() keeps the Int: 45
        // becomes 45L here and stays 45 in the map.
        time?.let { event.setTime(it.toLong()) }
        withInjury?.let { event.setWithInjury(it) }
        workoutId?.let { event.setWorkoutId(it) }

        val outer = Event.newBuilder().setEvent70(event.build())
        return object : EventPayload {
            private val data = outer.build().toByteString()
            override val header = this@ConfigureWorkoutEndEvent.header()
            override val payload: ByteString get() = data
        }
    }

    private fun header(): ByteString {
        val header = ByteString.EMPTY
        return header
    }

    override fun payload(): EventPayload = build()

    override fun destinations(): List<String> {
        // Returns a one-element list holding the label of the AMPLITUDE display mode, the only
        // destination this event names.
        return setOf<DisplayMode>(DisplayMode.AMPLITUDE).map { it.label }
    }

    /**
     * Each entry wraps one argument in a one-element list so firstNotNullOfOrNull yields either a
     * key-value pair or null, and listOfNotNull drops the nulls before toMap. For example, with
     * only intensity and time = 30 set, the map holds the intensity name under "intensity" and 30
     * under "time".
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        listOf(source).firstNotNullOfOrNull { p -> p?.name?.let { v -> "source" to v } },
        listOf(targetMuscles).firstNotNullOfOrNull { p -> p?.map { v -> v.name }?.let { v -> "target_muscles_chosen" to v } },
        listOf(superSets).firstNotNullOfOrNull { p -> p?.let { v -> "super_sets" to v } },
        listOf(environment).firstNotNullOfOrNull { p -> p?.name?.let { v -> "environement" to v } },
        listOf(equipment).firstNotNullOfOrNull { p -> p?.map { v -> v.name }?.let { v -> "equipment" to v } },
        listOf(generalWorkoutType).firstNotNullOfOrNull { p -> p?.name?.let { v -> "general_workout_type" to v } },
        listOf(intensity).firstNotNullOfOrNull { p -> p?.name?.let { v -> "intensity" to v } },
        listOf(targetArea).firstNotNullOfOrNull { p -> p?.name?.let { v -> "target_area" to v } },
        listOf(time).firstNotNullOfOrNull { p -> p?.let { v -> "time" to v } },
        listOf(withInjury).firstNotNullOfOrNull { p -> p?.let { v -> "with_injury" to v } },
        listOf(workoutId).firstNotNullOfOrNull { p -> p?.let { v -> "workout_id" to v } },
    ).toMap()

    override fun name(): String = "ConfigureWorkoutEnd"
}
