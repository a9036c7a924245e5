/*
 * Reads the counter's shown count through a suspend call.
 */
package app.ratings

import rateus.RateUsCounter

class RateUsReader(private val rateUsDataStore: RateUsCounter) {
    suspend fun readRateUsState() = rateUsDataStore.getShownCount()
}
