/*
 * Holds a server's name and version as plain strings.
 */
package uniffi.matrix_sdk

public data class ServerVendorInfo (
    public var `serverName`: kotlin.String, 
    public var `version`: kotlin.String
) {
    public companion object
}
