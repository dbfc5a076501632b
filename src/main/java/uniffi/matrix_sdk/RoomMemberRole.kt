/*
 * Enumerates four room member roles; the empty companion allows extension functions.
 */
package uniffi.matrix_sdk

public enum class RoomMemberRole {
    CREATOR,ADMINISTRATOR,MODERATOR,USER;
    public companion object
}
