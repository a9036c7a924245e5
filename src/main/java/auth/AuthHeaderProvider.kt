package auth

import headers.HeaderProvider
import kotlinx.coroutines.flow.first
import app.auth.AuthRepository
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Provides HTTP headers required by authenticated API endpoints.
 *
 * Given an [AuthRepository], produces:
 * - **Authorization** — `Bearer <token>` or `Token <token>` depending on the auth token type.
 * - **X-User-Timezone** — the device's UTC hour offset, shifted by 12.
 * - a user UUID header, included only when a UUID is available.
 */
class AuthHeaderProvider(
    private val authRepository: AuthRepository,
) : HeaderProvider {

    override suspend fun authHeaders(): Map<String, String> =
        buildMap {
            val token = authRepository.getAccessToken()
            val isBearer = authRepository.isLoggedIn()
            put("Authorization", if (isBearer) "Bearer $token" else "Token $token")
            put("X-User-Timezone", timezoneOffsetHours.toString())
            // Only the first value the UUID flow emits is read; when it is null the header is left
            // out.
            authRepository.getAuthStateFlow().first()?.let { put("X-Zing-UUID", it) }
        }

    private val timezoneOffsetHours: Long
        get() {
            // The offset is taken at the current instant, so daylight saving in effect now is
            // included.
            val offsetMillis = TimeZone
                .getDefault()
                .getOffset(Date().time)
                .toLong()
            // Truncates toward zero: +5:30 gives 5, -3:30 gives -3.
            val utcHours = TimeUnit.HOURS.convert(offsetMillis, TimeUnit.MILLISECONDS)
            // Offsets from UTC-12 to UTC+14 map to 0 through 26.
            return utcHours + 12
        }
}
