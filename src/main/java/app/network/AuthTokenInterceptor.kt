/*
 * OkHttp interceptor that adds auth headers to each request and, on a 403 reply, refreshes the
 * account once and resends the request. intercept blocks the calling thread with runBlocking so it
 * can call the suspending header builder and the refresh. addAuthHeadersAndProceed rebuilds the
 * request from the chain on each call, so the retry carries freshly fetched headers.
 */
package app.network

import app.auth3.AccountSyncer
import logging.Logger
import com.auth0.android.authentication.AuthenticationException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import headers.HeaderProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val headerProvider: HeaderProvider,
    private val auth0Client: javax.inject.Provider<*>
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response = runBlocking {
        Logger.tagged("Interceptor").info("AuthTokenInterceptor")
        val response = addAuthHeadersAndProceed(chain)
        Logger.info("Response code: ${response.code}")

        // Only 403 starts a refresh; any other code, including 401, is returned unchanged.
        if (response.code == 403) {
            Logger.info("Auth token expired, refreshing token")
            try {
                (auth0Client.get() as AccountSyncer).refreshAccount()
            } catch (e: Exception) {
                if (e is AuthenticationException) {
                    FirebaseCrashlytics.getInstance()
                        .log(
                            "Auth token refresh failed, code: ${e.getCode()}, " +
                                    "description: ${e.getDescription()}"
                        )
                }

                FirebaseCrashlytics.getInstance().recordException(e)
                Logger.error(e)
                // If the refresh fails, the original 403 response is returned still open, so the
                // caller sees the rejected reply.
                return@runBlocking response
            }
            // The first response is closed before the second proceed, which releases its body and
            // connection.
            response.close()
            Logger.info("Retrying request")
            return@runBlocking addAuthHeadersAndProceed(chain)
        }

        return@runBlocking response
    }

    private suspend fun addAuthHeadersAndProceed(
        chain: Interceptor.Chain
    ): Response {
        val updatedRequest = chain.request().newBuilder()
            .run {
                val headers = headerProvider.authHeaders()
                headers.forEach { (key, value) ->
                    addHeader(key, value)
                }

                this
            }
            .build()

        return chain.proceed(updatedRequest)
    }

}
