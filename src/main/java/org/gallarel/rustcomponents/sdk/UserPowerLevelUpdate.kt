/*
 * Pairs a user ID string with a Long power level value.
 */
package org.gallarel.rustcomponents.sdk

data class UserPowerLevelUpdate (
    var `userId`: kotlin.String,
    var `powerLevel`: kotlin.Long
) {
    companion object
}
