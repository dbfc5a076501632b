package org.gallarel.rustcomponents.sdk

/**
 * All fields are mutable vars, so changing one alters equality and hashCode.
 */
data class OpenIdToken (
    /**
     * The access token.
     */
    var `accessToken`: kotlin.String, 
    /**
     * The type of token for OpenID requests.
     */
    var `tokenType`: kotlin.String, 
    /**
     * The server name to verify the token against.
     */
    var `matrixServerName`: kotlin.String, 
    /**
     * The lifetime of the token, in seconds.
     */
    var `expiresInSeconds`: kotlin.ULong
) {
    /**
     * Left empty so extensions can target OpenIdToken.Companion.
     */
    companion object
}
