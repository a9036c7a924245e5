/*
 * Keeps billing state in the shared "billing" DataStore: a subscription status, a synced flag, a
 * user id and a JSON list of ZingPaidFeature. Each read takes one snapshot of the data flow with
 * firstOrNull, and each write is a single edit transaction. The bradaVel list is returned only for
 * the user id saved with it.
 */
package billing

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import coach.zing.fitness.billing.ZingPaidFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class SubscriptionStore(
    private val context: Context,
    moshi: Moshi,
) {
    /**
     * Builds the runtime type List<ZingPaidFeature>, because Moshi cannot learn the element type
     * from List::class alone.
     */
    private val bradaVelType = Types.newParameterizedType(
        List::class.java,
        ZingPaidFeature::class.java,
    )
    private val bradaVelAdapter: JsonAdapter<List<ZingPaidFeature>> = moshi.adapter(bradaVelType)

    companion object {
        // This legacy boolean key is only read here; saveSubscriptionStatus writes
        // previousStatusNewKey instead.
        private val previousStatusKey = booleanPreferencesKey("previous_subscription_status")
        val previousStatusNewKey = stringPreferencesKey("previous_subscription_status_new")
        val subscriptionsSyncedKey = booleanPreferencesKey("is_subscriptions_synced")
        val userIdKey = stringPreferencesKey("user_id")
        val bradaVelKey = stringPreferencesKey("paid_features_web")
    }

    suspend fun readSubscriptionStatus(): SubscriptionStatus {
        return getBillingStore(context).data.map { preferences ->
            val previousStatusValue = preferences[previousStatusNewKey]
            // The string key wins whenever it is present, so a stale legacy boolean is ignored
            // once any status has been saved; otherwise true gives ACTIVE_NORMAL, false gives
            // INACTIVE, and a missing key gives UNDEFINED.
            when {
                previousStatusValue != null -> {
                    SubscriptionStatus.fromValue(previousStatusValue)
                }

                else -> {
                    // Fall back to the legacy boolean status key
                    val old = preferences[previousStatusKey]
                    when {
                        old != null -> {
                            when {
                                old -> SubscriptionStatus.ACTIVE_NORMAL
                                else -> SubscriptionStatus.INACTIVE
                            }
                        }

                        else -> {
                            SubscriptionStatus.UNDEFINED
                        }
                    }
                }
            }
        }.firstOrNull() ?: SubscriptionStatus.UNDEFINED
    }

    suspend fun readUserId(): String? {
        return getBillingStore(context).data.map { ds -> ds[userIdKey] }.firstOrNull()
    }

    /**
     * Returns empty when userId differs from the stored id, including when exactly one of them is
     * null; two nulls count as a match and go on to the list read.
     */
    suspend fun loadBradaVel(userId: String?): List<ZingPaidFeature> {
        val currentUserId = readUserId()
        if (userId != currentUserId) {
            return emptyList()
        }
        val jsonList = getBillingStore(context).data.map { ds -> ds[bradaVelKey] }.firstOrNull()
        // A missing key gives an empty list, and so does fromJson returning null.
        return jsonList?.let { bradaVelAdapter.fromJson(it) } ?: emptyList()
    }

    suspend fun isSubscriptionsSynced(): Boolean {
        // Stays false until markSubscriptionsSynced has written true; this class never clears the
        // flag.
        return getBillingStore(context).data.map { ds -> ds[subscriptionsSyncedKey] }.firstOrNull() ?: false
    }

    suspend fun saveSubscriptionStatus(
        status: SubscriptionStatus,
    ) {
        getBillingStore(context).edit { preferences ->
            preferences[previousStatusNewKey] = status.value
        }
    }

    suspend fun markSubscriptionsSynced() {
        getBillingStore(context).edit { preferences ->
            preferences[subscriptionsSyncedKey] = true
        }
    }

    suspend fun saveBradaVel(
        features: List<ZingPaidFeature>,
        userId: String,
    ) {
        // Writes the list and the user id in one edit, so loadBradaVel's id check matches the list
        // it then reads.
        getBillingStore(context).edit { ds ->
            val jsonList = bradaVelAdapter.toJson(features)
            ds[bradaVelKey] = jsonList
            ds[userIdKey] = userId
        }
    }
}
