package analytics

/**
 * One analytics event, as the event classes under analytics/events and app/analytics/events
 * describe it.
 *
 * EventDispatcher hands every event to the trackers (Amplitude, Braze, AppsFlyer, Firebase, the
 * Palta channel): the SDK trackers send [name] with [properties], the Palta channel sends the
 * protobuf [payload]. [destinations] names the trackers (by AnalyticsTracker.id) the event is
 * meant for; an empty list means every tracker.
 */
interface AnalyticsEvent {

    /** The event's name, e.g. "WorkoutStart". */
    fun name(): String

    /** Key/value properties; events leave out keys whose value is unknown. */
    fun properties(): Map<String, Any?>

    /** Ids of the trackers this event goes to; empty for all of them. */
    fun destinations(): List<String>

    /** Builds the event's protobuf payload (an app.workout.proto.Event) for the Palta channel. */
    fun payload(): EventPayload
}
