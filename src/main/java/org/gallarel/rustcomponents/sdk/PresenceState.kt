/*
 * Enumerates the three presence states a user can be reported in.
 */
package org.gallarel.rustcomponents.sdk

enum class PresenceState {
    
    ONLINE,
    OFFLINE,
    UNAVAILABLE;
    companion object
}
