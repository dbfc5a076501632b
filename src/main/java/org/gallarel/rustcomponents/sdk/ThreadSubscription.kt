/*
 * Data holder with one mutable Boolean, automatic, for a thread subscription.
 */
package org.gallarel.rustcomponents.sdk

data class ThreadSubscription (
    var `automatic`: kotlin.Boolean
) {
    companion object
}
