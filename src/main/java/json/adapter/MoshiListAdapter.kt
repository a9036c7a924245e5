/*
 * Converts between JSON arrays and lists of one element type, using a Moshi instance that each
 * adapter builds once with an optional extra factory. A null input gives null in both directions.
 */
package json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

abstract class MoshiListAdapter<T>(clazz: Class<T>, private val factory: JsonAdapter.Factory?) {
    private val moshi: Moshi = Moshi.Builder()
        .apply { factory?.let { add(it) } }
        .build()
    private val listType: ParameterizedType = Types.newParameterizedType(List::class.java, clazz)
    /**
     * Built once at construction and reused by both conversion methods.
     */
    private val adapter: JsonAdapter<List<T>> = moshi.adapter(listType)

    fun fromJson(json: String?): List<T>? {
        return if (json != null) {
            adapter.fromJson(json)
        } else {
            null
        }
    }

    fun toJson(obj: List<T>?): String? {
        return if (obj != null) {
            adapter.toJson(obj)
        } else {
            null
        }
    }
}
