/*
 * Lists the two call notification kinds, ring and notification, as an enum.
 */
package org.gallarel.rustcomponents.sdk

enum class RtcNotificationType {
    RING,
    NOTIFICATION;
    companion object
}
