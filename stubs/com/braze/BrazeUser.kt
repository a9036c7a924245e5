// Stand-in for Braze's user, which can't be had here: keeps the id and the e-mail set on it.
package com.braze

class BrazeUser internal constructor(val userId: String) {

    private var emailAddress: String? = null

    @Synchronized
    fun setEmail(email: String?): Boolean {
        emailAddress = email
        return true
    }

    /** Stand-in only: the e-mail last set, for tests. */
    @Synchronized
    fun getEmail(): String? = emailAddress
}
