package org.gallarel.rustcomponents.sdk

sealed class RoomVisibility {
    companion object
    object Public : RoomVisibility()

    object Private : RoomVisibility()

    /**
     * Holds any visibility given as raw text outside the two fixed cases.
     */
    data class Custom(val value: kotlin.String) : RoomVisibility() {
        companion object
    }

}
