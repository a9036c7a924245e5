package app.auth

import android.content.Intent
import android.util.Log
import com.auth0.android.authentication.AuthenticationException

/**
 * Entry point for resuming or failing a web authentication flow.
 */
object WebAuthProvider {
    private val TAG: String? = WebAuthProvider::class.simpleName

    /**
     * Continue with the authentication request when getting the result back from Chrome Custom Tabs.
     *
     * @param intent received in the `onNewIntent` method of the Activity that's used as launchMode `singleTask`.
     * @return always `false`, as there is no previous instance of this provider.
     */
    @JvmStatic
    fun resume(intent: Intent?): Boolean {
        Log.w(TAG, "There is no previous instance of this provider.")
        return false
    }

    /**
     * Stops the authorization flow. No flow instance is ever held here, so there is nothing to
     * deliver the failure to.
     */
    fun onFailure(exception: AuthenticationException) {
        Log.w(TAG, "There is no previous instance of this provider.")
    }
}
