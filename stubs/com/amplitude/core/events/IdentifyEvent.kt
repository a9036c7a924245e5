// Stand-in for Amplitude's identify event (analytics-core), which can't be had here: an event of
// type "$identify" carrying user properties.
package com.amplitude.core.events

open class IdentifyEvent : BaseEvent() {
    override var eventType: String = "\$identify"
}
