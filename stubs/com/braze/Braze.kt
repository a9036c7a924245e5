// Stand-in for the Braze SDK (customer engagement), which can't be had here: nothing is sent
// anywhere. The current user (its id and e-mail) and the custom events logged are kept in memory.
package com.braze

import android.content.Context
import com.braze.models.outgoing.BrazeProperties

class Braze private constructor() {

    /** A custom event as logged: its name and properties. */
    class LoggedEvent(val name: String?, val properties: Map<String, Any?>)

    private val events = mutableListOf<LoggedEvent>()

    /** Null until changeUser is first called (Braze's anonymous user is not modelled). */
    @get:Synchronized
    var currentUser: BrazeUser? = null
        private set

    @Synchronized
    fun changeUser(userId: String?) {
        if (userId.isNullOrEmpty() || userId == currentUser?.userId) return
        currentUser = BrazeUser(userId)
    }

    @Synchronized
    fun logCustomEvent(eventName: String?) {
        logCustomEvent(eventName, null)
    }

    @Synchronized
    fun logCustomEvent(eventName: String?, properties: BrazeProperties?) {
        events += LoggedEvent(eventName, properties?.properties.orEmpty())
    }

    /** Stand-in only: the custom events logged so far, for tests. */
    @get:Synchronized
    val loggedEvents: List<LoggedEvent>
        get() = events.toList()

    companion object {
        private var instance: Braze? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Braze = instance ?: Braze().also { instance = it }
    }
}
