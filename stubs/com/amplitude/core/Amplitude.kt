// Stand-in for the Amplitude analytics SDK's client (analytics-core), which can't be had here:
// nothing is sent anywhere. Tracked and identify events are kept in memory, in order, and the user
// properties set through identify are merged into one map.
package com.amplitude.core

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent

open class Amplitude {

    private val events = mutableListOf<BaseEvent>()
    private val properties = LinkedHashMap<String, Any?>()

    @Synchronized
    open fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        events += BaseEvent().also {
            it.eventType = eventType
            it.eventProperties = eventProperties?.toMutableMap()
        }
        return this
    }

    @Synchronized
    open fun identify(userProperties: Map<String, Any?>?): Amplitude {
        events += IdentifyEvent().also { it.userProperties = userProperties?.toMutableMap() }
        userProperties?.let { properties.putAll(it) }
        return this
    }

    /** The user id later events are sent for (null before sign-in). */
    @Volatile
    var userId: String? = null
        private set

    open fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    /** Stand-in only: the events tracked or identified so far, for tests. */
    @get:Synchronized
    val recordedEvents: List<BaseEvent>
        get() = events.toList()

    /** Stand-in only: the user properties set so far, for tests. */
    @get:Synchronized
    val userProperties: Map<String, Any?>
        get() = properties.toMap()
}
