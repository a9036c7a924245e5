// Stand-in for the Auth0 JWTDecode library's Claim (com.auth0.android:jwtdecode), which can't be
// had here: one claim of a decoded token.
package com.auth0.android.jwt

public class Claim internal constructor(private val value: Any?) {
    /** The claim's value if it is a string, else null. */
    public fun asString(): String? = value as? String
}
