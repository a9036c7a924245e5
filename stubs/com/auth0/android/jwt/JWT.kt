// Stand-in for the Auth0 JWTDecode library's JWT (com.auth0.android:jwtdecode), which can't be
// had here: decodes a token's payload (no signature check, as in the library) and gives its claims.
package com.auth0.android.jwt

import java.util.Base64
import org.json.JSONObject

public class JWT(token: String) {

    private val payload: JSONObject

    init {
        val parts = token.split('.')
        require(parts.size == 3) { "The token was expected to have 3 parts, but got ${parts.size}." }
        payload = try {
            JSONObject(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8))
        } catch (e: Exception) {
            throw IllegalArgumentException("The token's payload could not be decoded.", e)
        }
    }

    /** The claim named [name]; a missing claim answers null to every conversion. */
    public fun getClaim(name: String): Claim = Claim(payload.opt(name))
}
