/*
 * Turns a change in muscle details into an analytics event with two forms: a protobuf body wrapped
 * in an Event envelope by payload(), and a flat map keyed by snake_case names from properties().
 * Each nullable field is written only when it is non-null, so a null field is left out of both
 * forms. Muscle groups go into the body as their code values and into the map as their names, and
 * recovery state is handled the same way with id and name. The header is always empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.chart2.DisplayMode
import app.analytics.model.MuscleGroup
import app.analytics.model.RecoveryState
import app.workout.proto.Event
import app.workout.proto.ElmeVo
import com.google.protobuf.ByteString

class ElmeVoDetailsChangeEvent(
    val freshMusclesBefore: List<MuscleGroup>?,
    val freshMusclesAfter: List<MuscleGroup>?,
    val editedMusclesNumber: Int?,
    val editedMusclesNames: List<MuscleGroup>?,
    val recoveryState: RecoveryState?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    /**
     * Maps a one-element list through label, so the result always has exactly one entry.
     */
    override fun destinations(): List<String> = listOf(DisplayMode.AMPLITUDE).map { it.label }

    override fun payload(): EventPayload {
        val builder = ElmeVo.newBuilder()
        // Codes keep the list's order. An empty but non-null list adds no codes to the body, yet
        // properties() still emits its key with an empty list.
        this.freshMusclesBefore?.let { builder.addAllFreshMuclesBefore(it.map { g -> g.code }) }
        this.freshMusclesAfter?.let { builder.addAllFreshMusclesAfter(it.map { g -> g.code }) }
        // The Int is widened to Long without loss, so 3 becomes 3L.
        this.editedMusclesNumber?.let { builder.setEditedMusclesNumber(it.toLong()) }
        this.editedMusclesNames?.let { builder.addAllEditedMusclesNames(it.map { g -> g.code }) }
        this.recoveryState?.let { builder.setRecoveryState(it.id) }

        val envelope = Event.newBuilder()
        envelope.setElmeVoDetailsChange(builder.build())
        return object : EventPayload {
            // Encoded once when the object is created, so reading payload again returns the same
            // bytes.
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun name(): String = "ElmeVoDetailsChange"

    /**
     * listOfNotNull drops every pair whose let returned null, so the map holds keys only for
     * present fields, in the order listed here.
     */
    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.freshMusclesBefore?.let { "fresh_mucles_before" to it.map { g -> g.name } },
        this.freshMusclesAfter?.let { "fresh_muscles_after" to it.map { g -> g.name } },
        this.editedMusclesNumber?.let { "edited_muscles_number" to it },
        this.editedMusclesNames?.let { "edited_muscles_names" to it.map { g -> g.name } },
        this.recoveryState?.let { "recovery_state" to it.name }
    ).toMap()
}
