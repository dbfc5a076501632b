/*
 * Holds a single map style URL string for a tile server.
 */
package uniffi.matrix_sdk

public data class TileServerInfo (
    public var `mapStyleUrl`: kotlin.String
) {
    public companion object
}
