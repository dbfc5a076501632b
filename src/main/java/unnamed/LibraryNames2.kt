package unnamed

import android.content.Context
import org.gallarel.rustcomponents.sdk.Room

// Names for library types and functions used by the Kotlin files of the room
// list (RoomLookupLambda, RoomMembershipToggle, RoomSettingCoroutine): each hands on to the real
// one, so the files' lines stay as they are.

/** One cached room list entry: the SDK room and its summary (kotlin.Pair, as RoomListViewModel keeps it). */
typealias RoomEntry = Pair<Room, RoomId>

val RoomEntry.room: Room get() = first
val RoomEntry.summary: RoomId get() = second

/** The view model's cached entries, under RoomLookupLambda's name. */
val RoomListViewModel.entries: MutableList<Pair<Room, RoomId>> get() = roomEntries

/** The room id of a summary, under RoomMembershipToggle's name. */
val RoomId.value: String get() = id

fun showToast(context: Context, message: String) = ShareUtils.showToast(context, message)

fun Throwable.getErrorMessage(): String = ShareUtils.getErrorMessage(this)

/** The app's own name for the room list's summary model (names.md: RoomSummary). */
typealias RoomSummary = RoomId
