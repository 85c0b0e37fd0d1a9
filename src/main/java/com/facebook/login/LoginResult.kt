package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login attempt.
 *
 * @constructor Creates a login result from an access token, authentication token and sets of
 * recently granted and denied permissions.
 * @property accessToken The new access token.
 * @property authenticationToken The new authentication token.
 * @property recentlyGrantedPermissions If the login attempt succeeded, the list of permissions
 * that were granted by the user.
 * @property recentlyDeniedPermissions If the login attempt succeeded, the list of permissions
 * that were not granted by the user.
 */
data class LoginResult
@JvmOverloads
constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
