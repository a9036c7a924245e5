/*
 * Performance states, healthy or underperforming, each tied to a Long code.
 */
package app.analytics.model

enum class PerformanceStatus(val value: Long) {
    UNDEFINED(0),
    HEALTHY(1),
    UNDERPERFORMING(2);

    companion object
}
