// Stand-in for Amplitude's event (analytics-core), which can't be had here: its type and the event
// and user properties it carries.
package com.amplitude.core.events

open class BaseEvent {
    open lateinit var eventType: String
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
}
