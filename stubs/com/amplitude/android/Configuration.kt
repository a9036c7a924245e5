// Stand-in for the Amplitude Android SDK's configuration, which can't be had here: the API key and
// context the app gives; no setting is read.
package com.amplitude.android

import android.content.Context

open class Configuration(val apiKey: String, val context: Context)
