/*
 * Declares the operations of a space room list: paginating, resetting, reading its pagination
 * state, space and rooms, and subscribing listeners, with each subscription returning a
 * TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.SpaceRoomListPaginationState

interface SpaceRoomListInterface {
    @Throws(ClientException::class)
    suspend fun `paginate`(): Unit

    suspend fun `reset`(): Unit

    fun `paginationState`(): SpaceRoomListPaginationState

    fun `space`(): SpaceRoom?

    suspend fun `rooms`(): List<SpaceRoom>

    fun `subscribeToPaginationStateUpdates`(`listener`: SpaceRoomListPaginationStateListener): TaskHandle

    suspend fun `subscribeToRoomUpdate`(`listener`: SpaceRoomListEntriesListener): TaskHandle

    fun `subscribeToSpaceUpdates`(`listener`: SpaceRoomListSpaceListener): TaskHandle

    companion object
}
