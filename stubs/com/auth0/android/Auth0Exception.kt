// Stand-in for the Auth0 Android SDK's base exception (com.auth0.android:auth0), which can't be
// had here.
package com.auth0.android

public open class Auth0Exception(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
