package app.auth

import com.auth0.android.provider.SignatureVerifier
import java.util.Date

class VerifyOptions(
    /**
     * This must match `iss` claim signed in `id_token` by the OAuth server
     * in order to consider it a valid `id_token`
     */
    val issuer: String,

    /**
     * This must match `aud` claim signed in `id_token` by the OAuth server
     * in order to consider it a valid `id_token`
     */
    val audience: String,

    signatureVerifier: SignatureVerifier?


) {
    /**
     * The given [SignatureVerifier] used to check the `id_token` signature
     */
    val signatureVerifier: SignatureVerifier? = signatureVerifier

    /**
     * If value is not `null` it must match the `org_id` or `org_name` claim signed in `id_token` by the OAuth server
     * in order to consider it a valid `id_token`
     */
    val organization: String? = null

    /**
     * If value is not `null` it must match `nonce` the claim signed in `id_token` by the OAuth server
     * in order to consider it a valid `id_token`
     */
    val nonce: String? = null

    /**
     * If value is not `null`, the `id_token` must have an `auth_time` claim
     * no older than this many seconds to be considered a valid `id_token`
     */
    val maxAge: Int? = null

    /**
     * Value for how much clock skew in seconds is allowed while validating `exp` and `auth_time` claims.
     * When `null`, a default of 60 seconds is used
     */
    var clockSkew: Int? = null

    /**
     * A [Date] instance to use as current time against which tokens will be verified to be still valid
     * by default current [Date] instance is used
     */
    var now: Date? = null
}
