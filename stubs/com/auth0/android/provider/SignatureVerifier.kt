// Stand-in for the Auth0 Android SDK's ID-token signature verifier (com.auth0.android:auth0),
// which can't be had here: the type and the one member the code calls.
package com.auth0.android.provider

import com.auth0.android.request.internal.Jwt

public abstract class SignatureVerifier {
    /** Throws a TokenValidationException when [token]'s signature doesn't check out. */
    public abstract fun verify(token: Jwt)
}
