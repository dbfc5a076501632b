package org.gallarel.rustcomponents.sdk

/**
 * Room hero representation.
 */
data class RoomHero (
    /**
     * The loaded user_id for this room hero.
     */
    var `userId`: String, 
    /**
     * The optional loaded display name for this room hero.
     */
    var `displayName`: String?, 
    /**
     * The avatar URL for this room hero if found's.
     */
    var `avatarUrl`: String?, 
    /**
     * The user profile status e.g. available
     */
    var `status`: UserStatus?, 
    /**
     * The user profile call e.g. ringing
     */
    var `call`: UserCall?
) {
    
    /**
     * All fields are var, so equals and hashCode change if a hero is mutated while used as a map
     * key.
     */
    companion object
}
