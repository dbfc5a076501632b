/*
 * Loads every member of a room chunk by chunk, orders them by membership and replaces the caller's
 * list. Any failure other than cancellation is shown as a toast.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomMember

suspend fun loadMembers(
    room: Room,
    members: MutableList<RoomMember>,
    context: Context,
) {
    try {
        val iterator = room.members()
        val loaded = mutableListOf<RoomMember>()
        while (true) {
            // Members are requested 200 at a time. A null chunk ends the loop through the break in
            // the elvis.
            loaded.addAll(iterator.nextChunk(200u) ?: break)
        }
        // With ranks JOIN 0, INVITE 1 and other 2, descending order puts other memberships first,
        // then invites, then joined members. The sort is stable, so order within a rank is kept.
        loaded.sortWith(compareByDescending<RoomMember> { member ->
            when (member.membership.name) {
                "JOIN" -> 0
                "INVITE" -> 1
                else -> 2
            }
        })
        // The list is replaced only after a complete load, so a failure leaves its old contents.
        members.clear()
        members.addAll(loaded)
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        showToast(context, getErrorMessage(t))
    }
}
