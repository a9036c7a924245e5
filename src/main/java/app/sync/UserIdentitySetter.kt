/*
 * Sends one user id to Crashlytics, Amplitude, the telemetry sender's context, RevenueCat and
 * Braze in turn, then sets the Braze user's email from the auth repository. The RevenueCat login
 * reports back through a callback that only logs, so setUserId neither waits for nor reacts to its
 * outcome.
 */
package app.sync

import analytics.context.User
import sdk.telemetry.EventSender
import logging.Logger
import com.amplitude.android.Amplitude
import app.auth.AuthRepository
import com.braze.Braze
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback

class UserIdentitySetter(
    private val amplitude: Amplitude,
    private val paltaSender: EventSender,
    private val crashlytics: FirebaseCrashlytics,
    private val authRepository: AuthRepository,
    private val braze: Braze,
    private val purchases: Purchases,
) {
    private fun logInPurchases(userId: String) {
        purchases.logIn(userId, object : LogInCallback {
            override fun onError(error: PurchasesError) {
                Logger.instance.info("RevCat userId configure error: ${error.message}")
            }
            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                Logger.instance.info("RevCat userId configured, customer info: $customerInfo, created: $created")
            }
        })
    }

    suspend fun setUserId(userId: String) {
        Logger.instance.withTag("SetUserIdUseCase").info("Setting userId: $userId")
        crashlytics.setUserId(userId)
        amplitude.setUserId(userId)
        // Only the user field is replaced; copy keeps the context's other fields.
        paltaSender.updateContext {
            it.copy(
                user = User(userId = userId),
            )
        }
        logInPurchases(userId)
        braze.changeUser(userId)
        // If Braze has no current user, the safe call skips setting the email.
        braze.currentUser?.setEmail(authRepository.getUserFlow())
    }
}
