// Stand-in for Amplitude's plugin contract (analytics-core), which can't be had here.
package com.amplitude.core.platform

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent

interface Plugin {
    enum class Type {
        Before,
        Enrichment,
        Destination,
    }

    val type: Type
    var amplitude: Amplitude

    fun setup(amplitude: Amplitude) {
        this.amplitude = amplitude
    }

    fun execute(event: BaseEvent): BaseEvent? = event
}
