/*
 * A closed set of eleven change messages over a list of LiveLocationShare values. Each case
 * carries a whole list, an index, an index with a value, a single value, a length, or nothing, so
 * an exhaustive when can handle every case.
 */
package org.gallarel.rustcomponents.sdk

sealed class LiveLocationShareUpdate {
    
    data class Append(val values: List<LiveLocationShare>) : LiveLocationShareUpdate() {
        companion object
    }
    
    /**
     * A singleton with no payload, so every Clear is the same instance and compares by identity.
     */
    object Clear : LiveLocationShareUpdate()
    
    /**
     * A UInt index rules out negative positions at the type level.
     */
    data class Insert(val index: kotlin.UInt, val value: LiveLocationShare) : LiveLocationShareUpdate() {
        companion object
    }
    
    object PopBack : LiveLocationShareUpdate()
    
    object PopFront : LiveLocationShareUpdate()
    
    data class PushBack(val value: LiveLocationShare) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class PushFront(val value: LiveLocationShare) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class Remove(val index: kotlin.UInt) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class Reset(val values: List<LiveLocationShare>) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class Set(val index: kotlin.UInt, val value: LiveLocationShare) : LiveLocationShareUpdate() {
        companion object
    }
    
    /**
     * A UInt count, not an index.
     */
    data class Truncate(val length: kotlin.UInt) : LiveLocationShareUpdate() {
        companion object
    }
    
    companion object
}
