// Stand-in for an Auth0 tenant's database connections, for the Auth0 SDK stand-in: there is no
// Auth0 server here, so the accounts are held in memory, for the process, and checked for real.
// Sign-up creates an account (an e-mail already signed up, or a password weaker than Auth0's
// "fair" policy, is refused); a password login succeeds only for a known e-mail with its password;
// a refresh token renews the tokens of the account it was issued to; a password-reset request is
// recorded. Tokens are unsigned JWTs carrying the claims the app reads ("email", and
// "https://zing.coach/zing_uuid" once the account is tied to the app's user), and the access token
// is accepted by the stand-in backend (stubs.server), which reads the same uuid claim. A new
// account has no app user yet (the app's sign-up sends only the e-mail and password): the backend
// ties it to the user that the account's first request names (its X-Zing-UUID header: the user the
// app has been until the sign-up), as a backend sets an Auth0 user's app_metadata. The backend's
// account deletion deletes the accounts tied to the user (see [delete]), as it would through
// Auth0's Management API.
package com.auth0.android

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

public object StandInTenant {

    /** One database user: its connection, e-mail, password and the app's user uuid, once tied (see [tie]). */
    public class Account internal constructor(
        public val userId: String,
        public val connection: String,
        public val email: String,
        internal val password: String,
    ) {
        public var zingUuid: String? = null
            internal set
    }

    /** A password-reset e-mail asked for, as recorded. */
    public class PasswordReset internal constructor(public val email: String, public val connection: String)

    private class RefreshGrant(val account: Account, val audience: String?, val scope: String)

    private val accounts = LinkedHashMap<String, Account>()
    private val refreshTokens = HashMap<String, RefreshGrant>()
    private val resets = mutableListOf<PasswordReset>()
    private val random = SecureRandom()

    /** How long issued access and ID tokens stay valid. */
    @Volatile
    public var tokenLifetimeSeconds: Long = 86_400

    private fun key(connection: String, email: String) = connection + "\u0000" + email.trim().lowercase()

    /** The account signed up with [email] on [connection], if any. */
    @Synchronized
    public fun account(email: String, connection: String = "Username-Password-Authentication"): Account? =
        accounts[key(connection, email)]

    /** The password-reset e-mails asked for so far, in order. */
    @Synchronized
    public fun passwordResets(): List<PasswordReset> = resets.toList()

    /** Forgets every account, token and recorded reset. */
    @Synchronized
    public fun clear() {
        accounts.clear()
        refreshTokens.clear()
        resets.clear()
    }

    /** POST /dbconnections/signup: creates the account. */
    @Synchronized
    internal fun signUp(email: String, password: String, connection: String): Account {
        val trimmed = email.trim()
        if (!EMAIL.matches(trimmed)) {
            throw AuthenticationException("invalid_signup", "Invalid sign up")
        }
        if (accounts.containsKey(key(connection, trimmed))) {
            throw AuthenticationException("invalid_signup", "Invalid sign up")
        }
        if (!isFairPassword(password)) {
            throw AuthenticationException("invalid_password", "PasswordStrengthError: Password is too weak")
        }
        val account = Account(
            userId = "auth0|" + newToken(12),
            connection = connection,
            email = trimmed,
            password = password,
        )
        accounts[key(connection, trimmed)] = account
        return account
    }

    /**
     * Ties the account [userId] (its tokens' "sub") to the app's user [zingUuid], unless it is tied
     * already; returns the account's user, or null for an unknown account. Its tokens issued from
     * then on carry the user's uuid.
     */
    @Synchronized
    public fun tie(userId: String, zingUuid: String): String? {
        val account = accounts.values.firstOrNull { it.userId == userId } ?: return null
        return account.zingUuid ?: zingUuid.also { account.zingUuid = it }
    }

    /** Deletes the accounts tied to the app's user [zingUuid] and their refresh tokens: they log in no more. */
    @Synchronized
    public fun delete(zingUuid: String) {
        accounts.values.removeIf { it.zingUuid == zingUuid }
        refreshTokens.values.removeIf { it.account.zingUuid == zingUuid }
    }

    /** POST /oauth/token, password-realm grant: the tokens of a known e-mail with its password. */
    @Synchronized
    internal fun login(auth0: Auth0, email: String, password: String, realm: String, audience: String?, scope: String): Credentials {
        val account = accounts[key(realm, email)]
        // Auth0 answers the same for an unknown e-mail and a wrong password.
        if (account == null || account.password != password) {
            throw AuthenticationException("invalid_grant", "Wrong email or password.")
        }
        return issue(auth0, account, audience, scope, withRefreshToken = true)
    }

    /** POST /oauth/token, refresh-token grant: new access and ID tokens; the refresh token stays. */
    @Synchronized
    internal fun renew(auth0: Auth0, refreshToken: String): Credentials {
        val grant = refreshTokens[refreshToken]
            ?: throw AuthenticationException("invalid_grant", "Unknown or invalid refresh token.")
        return issue(auth0, grant.account, grant.audience, grant.scope, withRefreshToken = false)
    }

    /** POST /dbconnections/change_password: recorded; Auth0 answers alike for unknown e-mails. */
    @Synchronized
    internal fun resetPassword(email: String, connection: String) {
        resets += PasswordReset(email, connection)
    }

    private fun issue(auth0: Auth0, account: Account, audience: String?, scope: String, withRefreshToken: Boolean): Credentials {
        val now = System.currentTimeMillis() / 1000
        val expiresAt = now + tokenLifetimeSeconds
        val issuer = "https://" + auth0.domain.removePrefix("https://").removeSuffix("/") + "/"
        val idToken = jwt(
            JSONObject()
                .put("iss", issuer)
                .put("sub", account.userId)
                .put("aud", auth0.clientId)
                .put("iat", now)
                .put("exp", expiresAt)
                .put("email", account.email)
                // An account not yet tied has no uuid claim (put with null puts nothing).
                .put(UUID_CLAIM, account.zingUuid),
        )
        val accessToken = jwt(
            JSONObject()
                .put("iss", issuer)
                .put("sub", account.userId)
                .put("aud", JSONArray().apply { audience?.let { put(it) } })
                .put("iat", now)
                .put("exp", expiresAt)
                .put("scope", scope)
                .put(UUID_CLAIM, account.zingUuid),
        )
        // Auth0 gives a refresh token only when offline_access is asked for.
        val refreshToken = if (withRefreshToken && scope.split(' ').contains("offline_access")) {
            newToken(24).also { refreshTokens[it] = RefreshGrant(account, audience, scope) }
        } else {
            null
        }
        return Credentials(idToken, accessToken, "Bearer", refreshToken, Date(expiresAt * 1000), scope)
    }

    private fun jwt(payload: JSONObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        return header + "." + encoder.encodeToString(payload.toString().toByteArray()) + "."
    }

    private fun newToken(bytes: Int): String {
        val b = ByteArray(bytes).also(random::nextBytes)
        return b.joinToString("") { "%02x".format(it) }
    }

    /** Auth0's "fair" policy: at least 8 characters with a lower-case letter, an upper-case letter and a digit. */
    private fun isFairPassword(password: String) =
        password.length >= 8 && password.any(Char::isLowerCase) && password.any(Char::isUpperCase) && password.any(Char::isDigit)

    private const val UUID_CLAIM = "https://zing.coach/zing_uuid"
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
}
