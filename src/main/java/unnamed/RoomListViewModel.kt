/*
 * Keeps a room list in step with the SDK's room list service and publishes one summary per room.
 * loadRooms subscribes once: the SDK's entries listener pushes diff batches into an unbounded
 * channel, a single coroutine drains them in arrival order, applies each diff to roomEntries and
 * then republishes the summaries. A loading-state listener sets isLoaded. The category, search and
 * identifier filters are combined and handed to the dynamic entries controller. The controller is
 * null until loadRooms runs, so filter changes made before that call do nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.gallarel.rustcomponents.sdk.LatestEventValue
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomList
import org.gallarel.rustcomponents.sdk.RoomListDynamicEntriesController
import org.gallarel.rustcomponents.sdk.RoomListEntriesDynamicFilterKind
import org.gallarel.rustcomponents.sdk.RoomListEntriesListener
import org.gallarel.rustcomponents.sdk.RoomListEntriesUpdate
import org.gallarel.rustcomponents.sdk.RoomListEntriesWithDynamicAdaptersResult
import org.gallarel.rustcomponents.sdk.RoomListLoadingState
import org.gallarel.rustcomponents.sdk.RoomListLoadingStateListener
import org.gallarel.rustcomponents.sdk.RoomListService
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.TaskHandle

import uniffi.matrix_sdk_base.EncryptionState
import uniffi.matrix_sdk_ui.RoomListFilterCategory
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts

/**
 * Page size for entriesWithDynamicAdapters, converted to UInt at the call.
 */
const val ROOM_LIST_PAGE_SIZE = 200

class RoomListViewModel(val scope: CoroutineScope) {

    /**
     * Each public flow is the same object as its underscore twin, so writes through either name
     * reach the same collectors.
     */
    val _summaries = StateFlows.mutable<List<RoomId>>(emptyList())
    val summaries: MutableStateFlow<List<RoomId>> = _summaries
    val _isLoaded = StateFlows.mutable(false)
    val isLoaded: MutableStateFlow<Boolean> = _isLoaded
    /**
     * filter and identifierFilter are read only inside applyFilters, so a change to either takes
     * effect only when applyFilters runs again.
     */
    val _filter = StateFlows.mutable(RoomFilterKind.ALL)
    val filter: MutableStateFlow<RoomFilterKind> = _filter
    val _identifierFilter = StateFlows.mutable<IdentifierHolder?>(null)
    val identifierFilter: MutableStateFlow<IdentifierHolder?> = _identifierFilter

    /**
     * Mirrors the SDK's filtered entry order, pairing each room with the summary built when its
     * entry arrived; after loadRooms, only the drain coroutine changes it.
     */
    val roomEntries = mutableListOf<Pair<Room, RoomId>>()
    /**
     * Unlimited capacity means trySend from the SDK callback never fails for lack of space, and
     * batches keep the order in which they were sent.
     */
    val updates = Channel<List<RoomListEntriesUpdate>>(Channel.UNLIMITED)
    var roomList: RoomList? = null
    var entriesResult: RoomListEntriesWithDynamicAdaptersResult? = null
    var entriesController: RoomListDynamicEntriesController? = null
    var searchQuery: String = ""
    var stateStreamHandle: TaskHandle? = null

    suspend fun loadRooms(service: RoomListService) {
        // A second call returns here, so the listeners and the drain coroutine are set up only
        // once.
        if (roomList != null) return

        val list = service.allRooms()
        roomList = list
        // A single consumer handles batches one at a time, which keeps the index-based diffs
        // applied in the order the SDK produced them.
        CoroutineBuilders.launch(scope, Dispatchers.Default) {
            for (batch in updates) {
                applyUpdates(batch)
            }
        }
        val stateStream = list.loadingState(object : RoomListLoadingStateListener {
            override fun onUpdate(state: RoomListLoadingState) {
                if (state is RoomListLoadingState.Loaded) {
                    this@RoomListViewModel.isLoaded.value = true
                }
            }
        })
        // The stream's current state is checked as well, so a list that is already loaded sets
        // isLoaded even if the listener never fires.
        if (stateStream.state is RoomListLoadingState.Loaded) {
            _isLoaded.value = true
        }
        // The task handle of the loading-state subscription is kept in this field.
        stateStreamHandle = stateStream.stateStream

        val result = list.entriesWithDynamicAdapters(ROOM_LIST_PAGE_SIZE.toUInt(), object : RoomListEntriesListener {
            override fun onUpdate(updates: List<RoomListEntriesUpdate>) {
                // The trySend result is ignored; with unlimited capacity, a send can only fail if
                // the channel is closed.
                this@RoomListViewModel.updates.trySend(updates)
            }
        })
        entriesResult = result
        val controller = result.controller()
        entriesController = controller

        // Installs the initial filter set on the new controller.
        applyFilters()
    }

    fun searchRooms(query: String) {
        // Trimming happens inside the coroutine: "  cafe " is stored as "cafe", and a
        // whitespace-only query becomes empty, which drops the fuzzy-name filter.
        CoroutineBuilders.launch(scope, Dispatchers.Default) {
            val trimmed = query.trim()
            searchQuery = trimmed
            applyFilters()
        }
    }

    /**
     * If latestEvent throws, the room still gets a summary, with no lastMessage and a timestamp of
     * 0.
     */
    suspend fun buildSummary(room: Room): RoomId {
        val info = room.roomInfo()
        val latestEvent = runCatching { room.latestEvent() }.getOrNull()

        var lastMessage: String? = null
        var lastMessageTimestamp = 0L

        when (latestEvent) {
            is LatestEventValue.Remote -> {
                // The user's own messages are labelled "You"; for others, the profile display name
                // is used, falling back to the raw sender.
                val senderName = if (latestEvent.isOwn) {
                    "You"
                } else {
                    ProfileDetailsUtils.displayNameOf(latestEvent.profile) ?: latestEvent.sender
                }

                // The third argument is false only for another person's message in a direct room,
                // and true in group rooms or for the user's own messages.
                lastMessage = TimelineTextFormatter.describeTimelineItem(
                    latestEvent.content,
                    senderName,
                    !info.isDirect || latestEvent.isOwn,
                )
                lastMessageTimestamp = latestEvent.timestamp.toLong()
            }

            is LatestEventValue.Local -> {
                // Local events are the user's own messages, so they always use "You" and pass
                // true.
                lastMessage = TimelineTextFormatter.describeTimelineItem(
                    latestEvent.content,
                    "You",
                    true,
                )
                lastMessageTimestamp = latestEvent.timestamp.toLong()
            }

            is LatestEventValue.RemoteInvite -> {
                // Invites show a fixed label instead of message content.
                lastMessage = "Invitation"
                lastMessageTimestamp = latestEvent.timestamp.toLong()
            }

            else -> {}
        }

        // This fallback chain ends at the room id, so the display name is never null.
        val display = info.displayName ?: info.rawName ?: info.canonicalAlias ?: info.id
        // A DM with no avatar of its own borrows the first hero's avatar; other rooms without an
        // avatar get null.
        val avatar = info.avatarUrl ?: if (info.isDm || info.isDirect) info.heroes.firstOrNull()?.avatarUrl
        else null
        val dm = info.isDm || info.isDirect
        val encrypted = info.encryptionState == EncryptionState.ENCRYPTED
        val invited = info.membership == Membership.INVITED
        val inviter = info.inviter?.let { it.displayName ?: it.userId }

        // Unread counters are widened to Long; isMuted is true only when the user-defined
        // notification mode is MUTE.
        return RoomId(
            id = info.id,
            displayName = display,
            avatarUrl = avatar,
            isDm = dm,
            isEncrypted = encrypted,
            isInvited = invited,
            inviter = inviter,
            isFavourite = info.isFavourite,
            isLowPriority = info.isLowPriority,
            isSpace = info.isSpace,
            isMuted = info.cachedUserDefinedNotificationMode == RoomNotificationMode.MUTE,
            isMarkedUnread = info.isMarkedUnread,
            unreadCount = info.numUnreadMessages.toLong(),
            unreadNotifications = info.numUnreadNotifications.toLong(),
            unreadMentions = info.numUnreadMentions.toLong(),
            hasRoomCall = info.hasRoomCall,
            lastMessage = lastMessage,
            lastMessageTimestamp = lastMessageTimestamp,
            topic = info.topic,
            canonicalAlias = info.canonicalAlias,
        )
    }

    /**
     * Applies every diff in the batch and then publishes once, so a batch of five updates produces
     * a single emission.
     */
    suspend fun applyUpdates(updates: List<RoomListEntriesUpdate>) {
        for (update in updates) {
            when (update) {
                is RoomListEntriesUpdate.Append -> {
                    update.values.forEach { room ->
                        val summary = buildSummary(room)
                        roomEntries.add(Pair(room, summary))
                    }
                }

                is RoomListEntriesUpdate.Clear -> roomEntries.clear()
                is RoomListEntriesUpdate.PushFront -> {
                    val summary = buildSummary(update.value)
                    roomEntries.add(0, Pair(update.value, summary))
                }

                is RoomListEntriesUpdate.PushBack -> {
                    val summary = buildSummary(update.value)
                    roomEntries.add(Pair(update.value, summary))
                }

                is RoomListEntriesUpdate.PopFront -> if (roomEntries.isNotEmpty()) roomEntries.removeAt(0)
                is RoomListEntriesUpdate.PopBack -> if (roomEntries.isNotEmpty()) roomEntries.removeAt(roomEntries.size - 1)
                is RoomListEntriesUpdate.Insert -> {
                    // The insert position is clamped: an index of 10 with 3 entries present
                    // appends at position 3.
                    val index = update.index.toInt().coerceAtMost(roomEntries.size)
                    val summary = buildSummary(update.value)
                    roomEntries.add(index, Pair(update.value, summary))
                }

                is RoomListEntriesUpdate.Set -> {
                    // A Set whose index is out of range is ignored, and no summary is built for
                    // it.
                    val index = update.index.toInt()
                    if (index in 0..<roomEntries.size) {
                        val summary = buildSummary(update.value)
                        roomEntries[index] = Pair(update.value, summary)
                    }
                }

                is RoomListEntriesUpdate.Remove -> {
                    // A Remove whose index is out of range is ignored.
                    val index = update.index.toInt()
                    if (index in 0..<roomEntries.size) roomEntries.removeAt(index)
                }

                is RoomListEntriesUpdate.Truncate -> {
                    // With length 2 and 5 entries, the last three are removed; a length at or
                    // above the current size changes nothing.
                    while (roomEntries.size > update.length.toInt()) {
                        roomEntries.removeAt(roomEntries.size - 1)
                    }
                }

                is RoomListEntriesUpdate.Reset -> {
                    // Reset discards every entry and rebuilds summaries for the new values in
                    // order.
                    roomEntries.clear()
                    update.values.forEach { room ->
                        val summary = buildSummary(room)
                        roomEntries.add(Pair(room, summary))
                    }
                }
            }
        }

        publishSummaries()
    }

    fun publishSummaries() {
        // map creates a new list, so the flow receives a fresh value instead of the mutable
        // backing list.
        _summaries.value = roomEntries.map { it.second }
    }

    fun applyFilters() {
        // Leaving rooms, spaces and duplicate room versions are always excluded; every filter
        // collected here must match, because they are combined with All.
        val filters = mutableListOf<RoomListEntriesDynamicFilterKind>()
        filters += RoomListEntriesDynamicFilterKind.NonLeft
        filters += RoomListEntriesDynamicFilterKind.NonSpace
        filters += RoomListEntriesDynamicFilterKind.DeduplicateVersions

        when (_filter.value) {
            RoomFilterKind.PEOPLE -> filters += RoomListEntriesDynamicFilterKind.Category(RoomListFilterCategory.PEOPLE)
            RoomFilterKind.GROUPS -> filters += RoomListEntriesDynamicFilterKind.Category(RoomListFilterCategory.GROUP)
            RoomFilterKind.FAVOURITES -> filters += RoomListEntriesDynamicFilterKind.Favourite
            RoomFilterKind.INVITES -> filters += RoomListEntriesDynamicFilterKind.Invite
            RoomFilterKind.NON_RECEIPT -> filters += RoomListEntriesDynamicFilterKind.ReadReceipts(
                RoomListFilterReadReceipts.NOTIFICATIONS
            )

            RoomFilterKind.LOW_PRIORITY -> filters += RoomListEntriesDynamicFilterKind.LowPriority
            // The unfiltered view still leaves out low-priority rooms.
            RoomFilterKind.ALL -> filters += RoomListEntriesDynamicFilterKind.NonLowPriority
        }

        // An empty query adds no name filter, so every room passes this step.
        if (searchQuery.isNotEmpty()) {
            filters += RoomListEntriesDynamicFilterKind.FuzzyMatchRoomName(searchQuery)
        }

        // A null holder adds no identifier restriction.
        _identifierFilter.value?.let { holder ->
            filters += RoomListEntriesDynamicFilterKind.Identifiers(holder.identifiers)
        }

        // Any exception from setFilter is swallowed; before loadRooms, the controller is null and
        // this call does nothing.
        runCatching {
            entriesController?.setFilter(RoomListEntriesDynamicFilterKind.All(filters))
        }
    }
}
