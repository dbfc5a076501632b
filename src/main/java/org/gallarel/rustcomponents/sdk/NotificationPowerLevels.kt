/*
 * Holds a single Int room power level.
 */
package org.gallarel.rustcomponents.sdk

data class NotificationPowerLevels (
    var `room`: kotlin.Int
) {
    companion object
}
