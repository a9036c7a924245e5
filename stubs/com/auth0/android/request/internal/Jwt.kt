// Stand-in for the Auth0 Android SDK's decoded JWT (com.auth0.android:auth0,
// request.internal.Jwt), which can't be had here: the registered claims of a token's payload that
// ID-token checks read. The signature is not checked here.
package com.auth0.android.request.internal

import java.util.Base64
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

public class Jwt(rawToken: String) {

    private val payload: JSONObject

    init {
        val parts = rawToken.split('.')
        require(parts.size == 3) { "The token was expected to have 3 parts, but got ${parts.size}." }
        payload = JSONObject(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8))
    }

    private fun string(name: String): String? = payload.opt(name) as? String

    private fun date(name: String): Date? = (payload.opt(name) as? Number)?.let { Date(it.toLong() * 1000) }

    public val issuer: String? get() = string("iss")
    public val subject: String? get() = string("sub")
    public val nonce: String? get() = string("nonce")
    public val organizationId: String? get() = string("org_id")
    public val organizationName: String? get() = string("org_name")
    public val authorizedParty: String? get() = string("azp")
    public val expiresAt: Date? get() = date("exp")
    public val issuedAt: Date? get() = date("iat")
    public val authenticationTime: Date? get() = date("auth_time")

    /** "aud" as a list, whether the token holds one string or an array. */
    public val audience: List<String>
        get() = when (val aud = payload.opt("aud")) {
            is String -> listOf(aud)
            is JSONArray -> (0 until aud.length()).mapNotNull { aud.opt(it) as? String }
            else -> emptyList()
        }
}
