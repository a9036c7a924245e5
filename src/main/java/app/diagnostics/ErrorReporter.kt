package app.diagnostics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends an error that has no caller left to handle it to Crashlytics.
 */
object ErrorReporter {
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
