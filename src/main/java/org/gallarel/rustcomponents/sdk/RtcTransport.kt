/*
 * Models a call transport as either a LiveKit service URL or a custom type with a data string.
 */
package org.gallarel.rustcomponents.sdk

sealed class RtcTransport {
    companion object
    data class LiveKit(val serviceUrl: kotlin.String) : RtcTransport() {
        companion object
    }

    data class Custom(val transportType: kotlin.String, val data: kotlin.String) : RtcTransport() {
        companion object
    }

}
