// Stand-in for the Auth0 Android SDK's AuthenticationException (com.auth0.android:auth0), which
// can't be had here: the error an Auth0 authentication call fails with, as its code and
// description, and the tests the code asks of it.
package com.auth0.android.authentication

import com.auth0.android.Auth0Exception

public class AuthenticationException(
    private val code: String,
    private val description: String,
) : Auth0Exception("An error occurred when trying to authenticate with the server.") {

    public fun getCode(): String = code

    public fun getDescription(): String = description

    /** The e-mail (or username) and password given don't match an account. */
    public val isInvalidCredentials: Boolean
        get() = code == "invalid_user_password" ||
            code == "invalid_grant" && (description == "Wrong email or password." || description == "Wrong username or password.")
}
