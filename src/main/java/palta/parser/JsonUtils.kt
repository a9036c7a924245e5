/*
 * Helpers for org.json parsing that never throw on malformed element text. Unparseable input
 * either becomes null or is passed to a caller-supplied callback, so callers can log bad entries
 * and keep the good ones.
 */
package palta.parser

import org.json.JSONArray
import org.json.JSONObject

/**
 * runCatching turns any exception from the JSONObject constructor into null.
 */
internal fun parseJsonObject(json: String): JSONObject? =
    runCatching { JSONObject(json) }.getOrNull()

/** Parses every element as a JSON object; elements that fail are reported and skipped. */
internal fun JSONArray.parseObjects(onInvalidJsonObject: (String) -> Unit): List<JSONObject> {
    val result = mutableListOf<JSONObject>()
    for (i in 0 until length()) {
        val nextArrayElement = get(i)
        // Each element is re-parsed from its text form, so elements that are not objects, such as
        // numbers, reach the callback instead of the result.
        val jsonStr = nextArrayElement.toString()
        val jsonObj = parseJsonObject(jsonStr)
        if (jsonObj != null) {
            result += jsonObj
        } else {
            onInvalidJsonObject(jsonStr)
        }
    }
    return result.toList()
}

/**
 * Non-string elements are kept as their text, for example 5 becomes "5".
 */
internal fun JSONArray.toStringList(): List<String> {
    val result = mutableListOf<String>()
    for (i in 0 until length()) {
        result += get(i).toString()
    }

    return result.toList()
}
