package app.ratings

import rateus.RateUsCounter

class RateUsWriter(private val rateUsDataStore: RateUsCounter) {
    suspend fun writeRateUsState() {
        // Each call adds one to the shown count that getShownCount reports.
        rateUsDataStore.incrementShownCount()
    }
}
