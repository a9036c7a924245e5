/*
 * Wraps an Android Activity so billing code can receive it as a BillingContext.
 */
package app.billing3

import android.app.Activity
import app.billing.BillingContext

data class AndroidBillingContext(val activity: Activity) : BillingContext
