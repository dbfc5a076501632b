/*
 * Holds one mutable id string; equality compares that string.
 */
package org.gallarel.rustcomponents.sdk

data class TimelineUniqueId (
    var `id`: kotlin.String
) {
    companion object
}
