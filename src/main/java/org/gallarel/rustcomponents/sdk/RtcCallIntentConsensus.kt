/*
 * Describes agreement on a call intent: none, partial with an agreeing count and a total count, or
 * full on one intent.
 */
package org.gallarel.rustcomponents.sdk

sealed class RtcCallIntentConsensus {
    companion object
    object None : RtcCallIntentConsensus()

    data class Partial(val intent: RtcCallIntent, val agreeingCount: kotlin.ULong, val totalCount: kotlin.ULong) : RtcCallIntentConsensus() {
        companion object
    }

    data class Full(val v1: RtcCallIntent) : RtcCallIntentConsensus() {
        companion object
    }

}
