/*
 * Declares the paging controls, adding a page or resetting to one, and setting a filter.
 */
package org.gallarel.rustcomponents.sdk

interface RoomListDynamicEntriesControllerInterface {
    fun addOnePage(): Unit

    fun resetToOnePage(): Unit

    fun setFilter(kind: RoomListEntriesDynamicFilterKind): Boolean

    companion object
}
