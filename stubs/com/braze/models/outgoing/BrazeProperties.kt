// Stand-in for Braze's event properties, which can't be had here: the key/value pairs added, in order.
package com.braze.models.outgoing

class BrazeProperties {

    internal val properties = LinkedHashMap<String, Any?>()

    fun addProperty(key: String, value: Any?): BrazeProperties {
        properties[key] = value
        return this
    }
}
