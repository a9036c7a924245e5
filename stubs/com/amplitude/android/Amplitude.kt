// Stand-in for the Amplitude Android SDK's client (analytics-android), which can't be had here:
// the in-memory analytics-core stand-in, built from the app's configuration; nothing is sent.
package com.amplitude.android

import android.content.Context

open class Amplitude(val configuration: Configuration) : com.amplitude.core.Amplitude()

fun Amplitude(apiKey: String, context: Context, configs: Configuration.() -> Unit): Amplitude =
    Amplitude(Configuration(apiKey, context).apply(configs))
