/*
 * Lists the five join rules that a public room can report.
 */
package org.gallarel.rustcomponents.sdk

enum class PublicRoomJoinRule {
    
    PUBLIC,
    KNOCK,
    RESTRICTED,
    KNOCK_RESTRICTED,
    INVITE;
    companion object
}
