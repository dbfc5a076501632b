/*
 * Three fixed room presets; the empty companion object lets extension functions be declared on
 * RoomPreset itself.
 */
package org.gallarel.rustcomponents.sdk

enum class RoomPreset {
    PRIVATE_CHAT,
    PUBLIC_CHAT,
    TRUSTED_PRIVATE_CHAT
    ;
    companion object
}
