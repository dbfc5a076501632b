/*
 * Posts a poll to the room's timeline with disclosed or undisclosed results, and does nothing when
 * there is no timeline.
 */
package unnamed

import org.gallarel.rustcomponents.sdk.PollKind

class CreatePoll(private val room: RoomTimeline) {
    suspend operator fun invoke(question: String, answers: List<String>, disclosed: Boolean) {
        val timeline = room.timeline ?: return
        val kind = if (disclosed) PollKind.DISCLOSED else PollKind.UNDISCLOSED
        timeline.createPoll(question, answers, 1u, kind)
    }
}
