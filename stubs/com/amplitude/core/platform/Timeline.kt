// Stand-in for Amplitude's plugin timeline (analytics-core), which can't be had here: plugins kept
// by type, in the order added; applyPlugins passes an event through each plugin of one type in turn.
package com.amplitude.core.platform

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent

open class Timeline {

    private val plugins = mutableMapOf<Plugin.Type, MutableList<Plugin>>()

    lateinit var amplitude: Amplitude

    @Synchronized
    fun add(plugin: Plugin) {
        plugin.setup(amplitude)
        plugins.getOrPut(plugin.type) { mutableListOf() } += plugin
    }

    /**
     * Each plugin gets what the one before it returned; a null result stops the chain. An event
     * plugin handles an identify event through identify and any other through track.
     */
    fun applyPlugins(type: Plugin.Type, event: BaseEvent?): BaseEvent? {
        val ofType = synchronized(this) { plugins[type]?.toList().orEmpty() }
        var result = event
        for (plugin in ofType) {
            val current = result ?: break
            result = when (plugin) {
                is EventPlugin -> if (current is IdentifyEvent) plugin.identify(current) else plugin.track(current)
                else -> plugin.execute(current)
            }
        }
        return result
    }
}
