/*
 * Models profile details as one of four cases: Pending and Unavailable carry no data, Error
 * carries a message, and Ready carries name, ambiguity flag, avatar, status and call.
 */
package org.gallarel.rustcomponents.sdk

sealed class ProfileDetails {
    data class Error(
    val `message`: kotlin.String
    ) : ProfileDetails() {
        companion object
    }
    
    object Pending : ProfileDetails()
    
    data class Ready(
    val `displayName`: kotlin.String?, 
    val `displayNameAmbiguous`: kotlin.Boolean, 
    val `avatarUrl`: kotlin.String?, 
    val status: UserStatus?, 
    val call: UserCall?
    ) : ProfileDetails() {
        companion object
    }
    
    object Unavailable : ProfileDetails()
    
    companion object
}
