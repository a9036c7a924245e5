// Stand-in for the Auth0 Android SDK's account configuration (com.auth0.android:auth0), which
// can't be had here: no Auth0 tenant is reached. It only names the tenant (client id and domain);
// the accounts live in the in-memory StandInTenant.
package com.auth0.android

public open class Auth0(
    public val clientId: String,
    public val domain: String,
)
