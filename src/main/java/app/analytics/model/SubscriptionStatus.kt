/*
 * Pairs subscription states with Long codes; trial and normal active states get separate codes, 1
 * and 2.
 */
package app.analytics.model

enum class SubscriptionStatus(val code: Long) {
    UNDEFINED(0),
    ACTIVE_TRIAL(1),
    ACTIVE_NORMAL(2),
    INACTIVE(3);

    companion object
}
