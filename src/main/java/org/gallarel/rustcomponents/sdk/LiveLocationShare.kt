/*
 * Mutable data record holding an optional LastLocation with user and beacon ids and two ULong
 * values.
 */
package org.gallarel.rustcomponents.sdk

data class LiveLocationShare(var lastLocation: LastLocation?, var userId: kotlin.String, var startTs: kotlin.ULong, var timeout: kotlin.ULong, var beaconId: kotlin.String) {
    
    companion object
}
