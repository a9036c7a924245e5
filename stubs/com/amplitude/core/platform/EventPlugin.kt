// Stand-in for Amplitude's event plugin contract (analytics-core), which can't be had here: a plugin
// that handles tracked and identify events separately.
package com.amplitude.core.platform

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent

interface EventPlugin : Plugin {
    fun track(event: BaseEvent): BaseEvent? = event

    fun identify(event: IdentifyEvent): IdentifyEvent? = event
}
