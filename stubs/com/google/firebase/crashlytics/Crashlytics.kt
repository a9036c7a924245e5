// Stand-in for Crashlytics' Kotlin extension (`Firebase.crashlytics`), which can't be had here:
// it answers the one in-memory FirebaseCrashlytics stand-in.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
