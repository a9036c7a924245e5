/*
 * Validates a decoded ID token against the expected values in VerifyOptions, throwing a specific
 * exception at the first check that fails and returning normally only when every check passes. The
 * optional signature verifier runs first. Issuer, subject, audience, exp and iat are always
 * checked. Nonce, organization and max-age are checked only when their option is non-null, and
 * authorized party only when there are several audiences. A null clockSkew falls back to 60
 * seconds and a null now falls back to the current time.
 */
package app.auth

import android.text.TextUtils
import com.auth0.android.provider.AudClaimMismatchException
import com.auth0.android.provider.AudClaimMissingException
import com.auth0.android.provider.AuthTimeClaimMismatchException
import com.auth0.android.provider.AuthTimeClaimMissingException
import com.auth0.android.provider.AzpClaimMismatchException
import com.auth0.android.provider.AzpClaimMissingException
import com.auth0.android.provider.ExpClaimMissingException
import com.auth0.android.provider.IatClaimMissingException
import com.auth0.android.provider.IdTokenExpiredException
import com.auth0.android.provider.IssClaimMismatchException
import com.auth0.android.provider.IssClaimMissingException
import com.auth0.android.provider.NonceClaimMismatchException
import com.auth0.android.provider.NonceClaimMissingException
import com.auth0.android.provider.OrgClaimMismatchException
import com.auth0.android.provider.OrgClaimMissingException
import com.auth0.android.provider.OrgNameClaimMismatchException
import com.auth0.android.provider.OrgNameClaimMissingException
import com.auth0.android.provider.SignatureVerifierMissingException
import com.auth0.android.provider.SubClaimMissingException
import com.auth0.android.request.internal.Jwt
import java.util.Calendar
import java.util.Date
import java.util.Locale

class IdTokenVerifier {

    companion object {
        /**
         * Seconds of tolerance added to both the exp limit and the auth_time limit when
         * options.clockSkew is null.
         */
        private const val DEFAULT_LEEWAY = 60
    }

    fun verify(jwt: Jwt, options: VerifyOptions, isPKCE: Boolean) {
        // Require a SignatureVerifier when the flag is set
        if (isPKCE && options.signatureVerifier == null) {
            throw SignatureVerifierMissingException()
        }
        // Runs before any claim is read whenever a verifier is present, even when isPKCE is false.
        options.signatureVerifier?.verify(jwt)
        // Validate claims
        if (TextUtils.isEmpty(jwt.issuer)) {
            throw IssClaimMissingException()
        }
        if (jwt.issuer != options.issuer) {
            throw IssClaimMismatchException(options.issuer, jwt.issuer)
        }
        if (TextUtils.isEmpty(jwt.subject)) {
            throw SubClaimMissingException()
        }
        val audiences: List<String> = jwt.audience
        if (jwt.audience.isEmpty()) {
            throw AudClaimMissingException()
        }
        if (!audiences.contains(options.audience)) {
            throw AudClaimMismatchException(options.audience, jwt.audience)
        }
        val calendar: Calendar = Calendar.getInstance()
        // now is captured before the calendar is reused below; Calendar.time returns a fresh Date,
        // so later assignments to calendar.time leave now unchanged.
        val now: Date = options.now ?: calendar.time
        val leeway: Int = options.clockSkew ?: DEFAULT_LEEWAY

        if (jwt.expiresAt == null) {
            throw ExpClaimMissingException()
        }
        calendar.time = jwt.expiresAt
        // Example: exp 12:00:00 with the default 60-second leeway gives 12:01:00. A now of exactly
        // 12:01:00 passes because after is strict, while 12:01:01 throws. The exception reports
        // both times as truncated epoch seconds.
        calendar.add(Calendar.SECOND, leeway)
        val expires: Date = calendar.time
        if (now.after(expires)) {
            throw IdTokenExpiredException(now.time / 1000, expires.time / 1000)
        }

        // Only the presence of iat is required; its value is never compared with now.
        if (jwt.issuedAt == null) {
            throw IatClaimMissingException()
        }
        if (options.nonce != null) {
            val nonce = jwt.nonce
            // An empty nonce claim counts as missing, not as a mismatch.
            if (TextUtils.isEmpty(nonce)) {
                throw NonceClaimMissingException()
            }
            if (options.nonce != nonce) {
                throw NonceClaimMismatchException(options.nonce, nonce)
            }
        }
        if (options.organization != null) {
            // The org_ prefix picks the check: such a value must equal org_id exactly, while any
            // other value is lowercased and compared with org_name.
            if (options.organization.startsWith("org_")) {
                val organizationId = jwt.organizationId
                if (TextUtils.isEmpty(organizationId)) {
                    throw OrgClaimMissingException()
                }
                if (options.organization != organizationId) {
                    throw OrgClaimMismatchException(options.organization, organizationId)
                }
            } else {
                val organizationName: String? = jwt.organizationName
                if (TextUtils.isEmpty(organizationName)) {
                    throw OrgNameClaimMissingException()
                }
                // Only the expected name is lowercased, using Locale.ROOT: a given Acme becomes
                // acme, which matches a claim of acme but not one of Acme.
                val givenOrganizationName: String = options.organization.lowercase(Locale.ROOT)
                if (givenOrganizationName != organizationName) {
                    throw OrgNameClaimMismatchException(options.organization, organizationName)
                }
            }
        }
        // With two or more audiences, azp must be present and equal the expected audience; a
        // single audience skips this check.
        if (audiences.size > 1) {
            val authorizedParty: String? = jwt.authorizedParty
            if (TextUtils.isEmpty(authorizedParty)) {
                throw AzpClaimMissingException()
            }
            if (options.audience != authorizedParty) {
                throw AzpClaimMismatchException(options.audience, authorizedParty)
            }
        }
        if (options.maxAge != null) {
            val authTime: Date? = jwt.authenticationTime
            if (authTime == null) {
                throw AuthTimeClaimMissingException()
            }
            calendar.time = authTime
            calendar.add(Calendar.SECOND, options.maxAge!!)
            // The limit is auth_time plus maxAge plus leeway: auth_time 10:00:00, maxAge 300 and
            // the default leeway give 10:06:00, so a now of 10:06:01 throws.
            calendar.add(Calendar.SECOND, leeway)
            val limit: Date = calendar.time
            if (now.after(limit)) {
                throw AuthTimeClaimMismatchException(now.time / 1000, limit.time / 1000)
            }
        }
    }
}
