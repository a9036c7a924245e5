package analytics.plugin

/**
 * Destination plugin that passes events through its own plugins (before and
 * enrichment stages) before handling them.
 */
abstract class BasePlugin : Ke.c_2 {
    override lateinit var amplitude: Ie.a_2

    override val type: Ke.f_2.b_2 = Ke.f_2.b_2.Destination

    private val pipeline = Ke.g_2()
    private var enabled = true

    abstract override fun b(event: Je.a_2): Je.a_2
    abstract override fun d(event: Je.d_2): Je.d_2
    /**
     * This is final and always returns null.
     */
    final override fun c(event: Je.a_2): Je.a_2? {
        return null
    }

    override fun e(amplitude: Ie.a_2) {
        super.e(amplitude)
        pipeline.g(amplitude)
    }

    /**
     * This reads the lateinit amplitude, so calling it before amplitude is assigned throws.
     */
    fun addPlugin(plugin: Ke.f_2) {
        plugin.amplitude = amplitude
        pipeline.a(plugin)
    }

    /**
     * When disabled this returns null. Otherwise the Before stage runs, then Enrichment, and a
     * null result skips dispatch.
     */
    fun runPipeline(event: Je.a_2?): Je.a_2? {
        if (!enabled) {
            return null
        }

        var result: Je.a_2? = event
        result = pipeline.d(Ke.f_2.b_2.Before, result)
        result = pipeline.d(Ke.f_2.b_2.Enrichment, result)

        return when (result) {
            null -> null
            is Je.d_2 -> d(result)
            else -> b(result)
        }
    }
}
