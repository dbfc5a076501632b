package org.gallarel.rustcomponents.sdk

sealed class RoomHistoryVisibility {
    /**
     * Custom carries any visibility value not matched by the four fixed objects below.
     */
    data class Custom(
        val `value`: String) : RoomHistoryVisibility() {
        
        companion object
    }
    
    object Invited : RoomHistoryVisibility()
    
    object Joined : RoomHistoryVisibility()
    
    object Shared : RoomHistoryVisibility()
    
    object WorldReadable : RoomHistoryVisibility()
    
    companion object
}
