// Stand-in for the Palta sender SDK's settings, which can't be had here: where the stand-in sender
// (TelemetryClient) posts its batches and the key it sends with them.
package sdk.telemetry

data class TelemetryConfig(
    val baseUrl: String,
    val apiKey: String,
)
