/*
 * A sealed set of list edits over SpaceRoom values, each variant holding only the data its edit
 * needs, so a when over it can cover every case without an else branch.
 */
package org.gallarel.rustcomponents.sdk

sealed class SpaceListUpdate {
    data class Reset(val values: List<SpaceRoom>) : SpaceListUpdate() {
        companion object
    }

    data class PushFront(val value: SpaceRoom) : SpaceListUpdate() {
        companion object
    }

    data class PushBack(val value: SpaceRoom) : SpaceListUpdate() {
        companion object
    }

    /**
     * Insert, Set and Remove take a UInt index, so a negative position cannot be expressed.
     */
    data class Insert(val index: UInt, val value: SpaceRoom) : SpaceListUpdate() {
        companion object
    }

    data class Set(val index: UInt, val value: SpaceRoom) : SpaceListUpdate() {
        companion object
    }

    data class Remove(val index: UInt) : SpaceListUpdate() {
        companion object
    }

    /**
     * PopBack, PopFront and Clear carry no data, so each is a single object instead of a data
     * class.
     */
    object PopBack : org.gallarel.rustcomponents.sdk.SpaceListUpdate()

    object PopFront : org.gallarel.rustcomponents.sdk.SpaceListUpdate()

    data class Append(val values: List<SpaceRoom>) : SpaceListUpdate() {
        companion object
    }

    object Clear : org.gallarel.rustcomponents.sdk.SpaceListUpdate()

    data class Truncate(val length: UInt) : SpaceListUpdate() {
        companion object
    }

    companion object
}
