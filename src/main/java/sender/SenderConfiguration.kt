/*
 * Holds the pipeline settings, which have a default when omitted, and the required network
 * settings.
 */
package sender

import network.NetworkConfiguration

data class SenderConfiguration internal constructor(
    internal val pipelineConfiguration: PipelineConfiguration = PipelineConfiguration(),
    internal val networkConfiguration: NetworkConfiguration,
)
