package app.billing

/**
 * The paywall's subscription products, in the order their cards are shown: the same plans as
 * PaywallStateFactory's built-in list, the yearly one in the middle.
 */
object ProductOrder {
    fun order(): List<String> = listOf(
        "monthly_18_zing.coach_android",
        "yearly_59_zing.coach_android",
        "threemonth_29_zing.coach_android",
    )
}
