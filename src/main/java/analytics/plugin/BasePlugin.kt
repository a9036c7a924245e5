/*
 * A destination plugin that first passes each event through its own private timeline of plugins,
 * then hands the result to the subclass's track or identify. setup gives the inner timeline the
 * same Amplitude instance, and addPlugin copies that instance onto each added plugin, so setup has
 * to run before addPlugin. execute is final and returns null, so events reach the subclass only
 * through runPipeline.
 */
package analytics.plugin

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import com.amplitude.core.platform.Timeline

/**
 * Destination plugin that passes events through its own plugins (before and
 * enrichment stages) before handling them.
 */
abstract class BasePlugin : EventPlugin {
    override lateinit var amplitude: Amplitude

    override val type: Plugin.Type = Plugin.Type.Destination

    private val pipeline = Timeline()
    private var enabled = true

    abstract override fun track(event: BaseEvent): BaseEvent
    abstract override fun identify(event: IdentifyEvent): IdentifyEvent
    final override fun execute(event: BaseEvent): BaseEvent? {
        return null
    }

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        pipeline.amplitude = amplitude
    }

    fun addPlugin(plugin: Plugin) {
        // Reading the lateinit amplitude before setup throws UninitializedPropertyAccessException.
        plugin.amplitude = amplitude
        pipeline.add(plugin)
    }

    fun runPipeline(event: BaseEvent?): BaseEvent? {
        // When disabled, the event is dropped before any inner plugin sees it.
        if (!enabled) {
            return null
        }

        var result: BaseEvent? = event
        // Before plugins run ahead of Enrichment plugins, so enrichment sees the event as the
        // Before stage left it.
        result = pipeline.applyPlugins(Plugin.Type.Before, result)
        result = pipeline.applyPlugins(Plugin.Type.Enrichment, result)

        // A null result means a plugin dropped the event, so neither handler is called; identify
        // events go to identify, all others to track.
        return when (result) {
            null -> null
            is IdentifyEvent -> identify(result)
            else -> track(result)
        }
    }
}
