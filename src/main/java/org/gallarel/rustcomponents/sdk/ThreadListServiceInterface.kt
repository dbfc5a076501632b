/*
 * Describes a paged list of threads: suspend calls page in or reset it, getters read items and
 * pagination state, and listeners return TaskHandles.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.ThreadListPaginationState

interface ThreadListServiceInterface {
    suspend fun paginate(): Unit

    fun items(): List<ThreadListItem>

    suspend fun reset(): Unit

    fun paginationState(): ThreadListPaginationState

    fun subscribeToItemsUpdates(`listener`: ThreadListEntriesListener): TaskHandle

    fun subscribeToPaginationStateUpdates(`listener`: ThreadListPaginationStateListener): TaskHandle

    companion object
}
