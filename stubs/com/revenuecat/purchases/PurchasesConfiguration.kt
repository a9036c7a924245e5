// Stand-in for RevenueCat's configuration (com.revenuecat.purchases): holds the context and API key;
// the stand-in Purchases reaches no server with them.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {

    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}
