// Stand-in for the Auth0 Android SDK's Credentials (com.auth0.android:auth0), which can't be had
// here: the tokens an authentication call yields.
package com.auth0.android.result

import java.util.Date

public open class Credentials(
    public open val idToken: String,
    public open val accessToken: String,
    public open val type: String,
    public open val refreshToken: String?,
    public open val expiresAt: Date,
    public open val scope: String?,
)
