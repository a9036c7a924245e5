// Stand-in for the Auth0 Android SDK's Request (com.auth0.android:auth0), which can't be had
// here: a call to the Auth0 API, run with a callback or awaited.
package com.auth0.android.request

import com.auth0.android.Auth0Exception
import com.auth0.android.callback.Callback

public interface Request<T, U : Auth0Exception> {
    public fun start(callback: Callback<T, U>)

    /** Runs the request; a failure is thrown as U. */
    public suspend fun await(): T
}
