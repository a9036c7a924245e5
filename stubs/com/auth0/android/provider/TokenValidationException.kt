// Stand-in for the Auth0 Android SDK's ID-token validation errors (com.auth0.android:auth0,
// package provider), which can't be had here: the base class and each claim check's error, with
// the SDK's messages.
package com.auth0.android.provider

import com.auth0.android.Auth0Exception

public open class TokenValidationException(message: String, cause: Throwable? = null) : Auth0Exception(message, cause)

public class SignatureVerifierMissingException :
    TokenValidationException("Signature Verifier should not be null")

public class IssClaimMissingException :
    TokenValidationException("Issuer (iss) claim must be a string present in the ID token")

public class IssClaimMismatchException(expected: String, received: String?) :
    TokenValidationException("Issuer (iss) claim mismatch in the ID token; expected \"$expected\", found \"$received\"")

public class SubClaimMissingException :
    TokenValidationException("Subject (sub) claim must be a string present in the ID token")

public class AudClaimMissingException :
    TokenValidationException("Audience (aud) claim must be a string or array of strings present in the ID token")

public class AudClaimMismatchException(expected: String, received: List<String>) :
    TokenValidationException("Audience (aud) claim mismatch in the ID token; expected \"$expected\" but was not one of \"$received\"")

public class ExpClaimMissingException :
    TokenValidationException("Expiration Time (exp) claim must be a number present in the ID token")

public class IdTokenExpiredException(currentTime: Long, expiration: Long?) :
    TokenValidationException("Expiration Time (exp) claim error in the ID token; current time ($currentTime) is after expiration time ($expiration)")

public class IatClaimMissingException :
    TokenValidationException("Issued At (iat) claim must be a number present in the ID token")

public class NonceClaimMissingException :
    TokenValidationException("Nonce (nonce) claim must be a string present in the ID token")

public class NonceClaimMismatchException(expected: String?, received: String?) :
    TokenValidationException("Nonce (nonce) claim mismatch in the ID token; expected \"$expected\", found \"$received\"")

public class OrgClaimMissingException :
    TokenValidationException("Organization Id (org_id) claim must be a string present in the ID token")

public class OrgClaimMismatchException(expected: String, received: String?) :
    TokenValidationException("Organization Id (org_id) claim mismatch in the ID token; expected \"$expected\", found \"$received\"")

public class OrgNameClaimMissingException :
    TokenValidationException("Organization Name (org_name) claim must be a string present in the ID token")

public class OrgNameClaimMismatchException(expected: String, received: String?) :
    TokenValidationException("Organization Name (org_name) claim mismatch in the ID token; expected \"$expected\", found \"$received\"")

public class AzpClaimMissingException :
    TokenValidationException("Authorized Party (azp) claim must be a string present in the ID token when Audience (aud) claim has multiple values")

public class AzpClaimMismatchException(expected: String, received: String?) :
    TokenValidationException("Authorized Party (azp) claim mismatch in the ID token; expected \"$expected\", found \"$received\"")

public class AuthTimeClaimMissingException :
    TokenValidationException("Authentication Time (auth_time) claim must be a number present in the ID token when Max Age (max_age) is specified")

public class AuthTimeClaimMismatchException(currentTime: Long, expiration: Long?) :
    TokenValidationException("Authentication Time (auth_time) claim in the ID token indicates that too much time has passed since the last end-user authentication. Current time ($currentTime) is after last auth at ($expiration)")
