/*
 * Loads A/B test entries from remote config, reading a JSON list of test names under "ab_tests"
 * and then each named value, and caches them in memory for later calls.
 */
package abtest2

import abtest.AbTestEntry
import app.remoteconfig.RemoteConfigRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger

class AbTestRepository(
    private val moshi: Moshi,
    private val remoteConfig: RemoteConfigRepository,
) {
    private val abTests = mutableListOf<AbTestEntry>()

    private suspend fun loadAbTests() {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        val json = remoteConfig.getValue("ab_tests").asString()
        // A null parse result becomes an empty list, so loading then yields no entries.
        val abTestNames = adapter.fromJson(json).orEmpty()
        Logger.log("AB tests: ${abTestNames.joinToString(", ")}")

        // Tests whose config can't be loaded are skipped
        val abTests = abTestNames
            .mapNotNull { name ->
                try {
                    val response = remoteConfig.getValue(name)
                    AbTestEntry(name, response)
                } catch (ex: Exception) {
                    null
                }
            }
        this.abTests.clear()
        this.abTests.addAll(abTests)
    }

    suspend fun getAbTests(): List<AbTestEntry> {
        // An empty cache counts as not loaded, so with no tests every call reloads.
        if (abTests.isEmpty()) {
            loadAbTests()
        }
        return abTests
    }
}
