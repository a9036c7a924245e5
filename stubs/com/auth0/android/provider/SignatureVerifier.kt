// Stand-in for the Auth0 Android SDK's ID-token signature verifier (com.auth0.android:auth0),
// which can't be had here: the type only, as the code names no member of it.
package com.auth0.android.provider

public abstract class SignatureVerifier
