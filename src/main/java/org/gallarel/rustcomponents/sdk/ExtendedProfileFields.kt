package org.gallarel.rustcomponents.sdk

/**
 * A description of if we allow or disallow various extended fields on profiles.
 */
data class ExtendedProfileFields(
    var enabled: kotlin.Boolean,
    var allowed: List<kotlin.String>,
    var disallowed: List<kotlin.String>
) {
    /**
     * Empty companion object, so extension members can be attached to it.
     */
    companion object
}
