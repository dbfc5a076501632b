/*
 * Describes a room list filter as a sealed tree. All and Any hold nested lists of filters. Some
 * variants carry a pattern, identifiers, or an expected read-receipt or category value, and the
 * rest are singletons without data. A filter such as All([Joined, Any([Favourite, Invite])]) can
 * be matched exhaustively with when.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.RoomListFilterCategory
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts

sealed class RoomListEntriesDynamicFilterKind {
    /**
     * The type sets no limit on nesting depth, and an empty filters list is allowed.
     */
    data class All(
        val `filters`: List<RoomListEntriesDynamicFilterKind>
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    data class Any(
        val `filters`: List<RoomListEntriesDynamicFilterKind>
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    data class Identifiers(
        val `identifiers`: List<kotlin.String>
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    /**
     * Singleton variants compare by identity and the data classes by their contents; for example,
     * two NormalizedMatchRoomName("a") values are equal.
     */
    object NonSpace : RoomListEntriesDynamicFilterKind()

    object Space : RoomListEntriesDynamicFilterKind()

    object NonLeft : RoomListEntriesDynamicFilterKind()

    object Joined : RoomListEntriesDynamicFilterKind()

    data class ReadReceipts(
        val `expect`: RoomListFilterReadReceipts
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    object Favourite : RoomListEntriesDynamicFilterKind()

    object LowPriority : RoomListEntriesDynamicFilterKind()

    object NonLowPriority : RoomListEntriesDynamicFilterKind()

    object NonFavorite : RoomListEntriesDynamicFilterKind()

    object Invite : RoomListEntriesDynamicFilterKind()

    data class Category(
        val `expect`: RoomListFilterCategory
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    object None : RoomListEntriesDynamicFilterKind()

    data class NormalizedMatchRoomName(
        val `pattern`: kotlin.String
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    data class FuzzyMatchRoomName(
        val `pattern`: kotlin.String
    ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }

    object DeduplicateVersions : RoomListEntriesDynamicFilterKind()

    companion object
}
