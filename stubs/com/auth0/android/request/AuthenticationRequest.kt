// Stand-in for the Auth0 Android SDK's AuthenticationRequest (com.auth0.android:auth0), which
// can't be had here: a request that yields Credentials, with the modifiers the app sets.
package com.auth0.android.request

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials

public interface AuthenticationRequest : Request<Credentials, AuthenticationException> {
    public fun setScope(scope: String): AuthenticationRequest

    public fun setAudience(audience: String): AuthenticationRequest

    public fun validateClaims(): AuthenticationRequest
}
