package app.billing

/**
 * What a purchase flow is shown from; the Android form holds the Activity.
 */
interface BillingContext
