/*
 * Describes one change to a list of room directory search results made of RoomDescription values,
 * with variants named after list operations: append, insert, set or remove at an index, push or
 * pop at either end, reset, truncate and clear. Indexes and lengths are unsigned UInt values.
 * Because the class is sealed, a `when` over an update can be checked for exhaustiveness.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomDirectorySearchEntryUpdate {
    data class Append(
        val `values`: List<RoomDescription>) : RoomDirectorySearchEntryUpdate() {
        
        /**
         * The empty companion object gives extension functions a place to attach, so they can be
         * called on the type name.
         */
        companion object
    }
    
    object Clear : RoomDirectorySearchEntryUpdate()
    
    data class Insert(
        val `index`: UInt, 
        val `value`: RoomDescription) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    object PopBack : RoomDirectorySearchEntryUpdate()
    
    object PopFront : RoomDirectorySearchEntryUpdate()
    
    data class PushBack(
        val `value`: RoomDescription) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    data class PushFront(
        val `value`: RoomDescription) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    data class Remove(
        val `index`: UInt) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    data class Reset(
        val `values`: List<RoomDescription>) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    data class Set(
        val `index`: UInt, 
        val `value`: RoomDescription) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    data class Truncate(
        val `length`: UInt) : RoomDirectorySearchEntryUpdate() {
        
        companion object
    }
    
    companion object
}
