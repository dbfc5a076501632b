/*
 * Declares the operations of a space service: listing joined, editable and top-level spaces and
 * the space filters, looking up a space room and a child's parents or top-level ancestors, adding
 * or removing children, leaving a space, opening a SpaceRoomList, and subscribing listeners that
 * return a TaskHandle.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceServiceInterface {
    @Throws(ClientException::class)
    suspend fun `addChildToSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String): Unit

    suspend fun `editableSpaces`(): List<SpaceRoom>

    @Throws(ClientException::class)
    suspend fun `getSpaceRoom`(`roomId`: kotlin.String): SpaceRoom?

    @Throws(ClientException::class)
    suspend fun `joinedParentIdsOfChild`(`childId`: kotlin.String): List<kotlin.String>

    @Throws(ClientException::class)
    suspend fun `joinedParentsOfChild`(`childId`: kotlin.String): List<SpaceRoom>

    @Throws(ClientException::class)
    suspend fun `leaveSpace`(`spaceId`: kotlin.String): LeaveSpaceHandle

    @Throws(ClientException::class)
    suspend fun `removeChildFromSpace`(`childId`: kotlin.String, `spaceId`: kotlin.String): Unit

    suspend fun `spaceFilters`(): List<SpaceFilter>

    @Throws(ClientException::class)
    suspend fun `spaceRoomList`(`spaceId`: kotlin.String): SpaceRoomList

    suspend fun `subscribeToSpaceFilters`(`listener`: SpaceServiceSpaceFiltersListener): TaskHandle

    suspend fun `subscribeToTopLevelJoinedSpaces`(`listener`: SpaceServiceJoinedSpacesListener): TaskHandle

    @Throws(ClientException::class)
    suspend fun `topLevelAncestorsOf`(`roomId`: kotlin.String): List<kotlin.String>

    suspend fun `topLevelJoinedSpaces`(): List<SpaceRoom>

    companion object
}
