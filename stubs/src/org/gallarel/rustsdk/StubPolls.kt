package org.gallarel.rustsdk

import java.util.UUID
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypePollKind
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.PollAnswer
import org.gallarel.rustcomponents.sdk.PollKind
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.userId
import org.gallarel.rustsdk.StubTimelines.Content
import org.gallarel.rustsdk.StubTimelines.Timeline

/**
 * Polls in the rooms of [StubRooms], as the SDK's timeline shows them: `Timeline.createPoll` posts
 * a poll start (its answers get the SDK's random IDs; 2 to 20 answers, as ruma asks; its body the
 * SDK's fallback text, the question and the numbered answers), which every client's timeline shows
 * as a Poll item; `sendPollResponse` and `endPoll` (by any member, as the SDK's timeline takes
 * them; a second end changes nothing) are no items of their own but change the poll's item on
 * every client: its votes (each answer's voters, sorted, every answer listed) and end time. The
 * votes are ruma's tally: each user's latest response before the end counts; a response naming an
 * answer the poll does not have is spoiled (counts for nothing), one with more answers than the
 * poll's maximum keeps the first ones, an empty one takes the vote back. Responses and ends fail
 * while the server is unreachable, for an event that is no poll of the room, or from a user who is
 * not in it.
 */
object StubPolls {
    /** A poll start: its question, kind, maximum of answers per vote and answers; its responses and end as they arrive. */
    class Poll(val question: String, val kind: PollKind, val maxSelections: Int, val answers: List<PollAnswer>) : Content.Special {
        /** Each response, in order: its sender, time and selected answer IDs. */
        val responses = ArrayList<Triple<String, Long, List<String>>>()
        var endTime: Long? = null

        // The server's clock for this poll's events: each later than the last, as the events are
        // ordered, so a response sent after the end is after it even within one millisecond.
        private var clock = 0L

        fun now(): Long = maxOf(System.currentTimeMillis(), clock + 1).also { clock = it }

        /** Each answer ID with its voters, as ruma compiles a poll's results. */
        fun votes(): Map<String, List<String>> {
            val ids = answers.map { it.id }.toSet()
            val latest = HashMap<String, Pair<Long, List<String>>>()
            for ((sender, ts, selections) in responses) {
                if (endTime.let { it != null && ts > it }) continue
                if ((latest[sender]?.first ?: Long.MIN_VALUE) <= ts) latest[sender] = ts to selections
            }
            val chosen = latest.mapValues { (_, response) ->
                val selections = response.second
                if (selections.any { it !in ids }) emptyList() else selections.distinct().take(maxSelections)
            }
            return answers.associate { answer -> answer.id to chosen.filterValues { answer.id in it }.keys.sorted() }
        }

        override fun kind(content: Content, edited: Boolean): MsgLikeKind =
            MsgLikeKind.Poll(question, kind, maxSelections.toULong(), answers, votes(), endTime?.toULong(), false)
    }

    private fun clientError(message: String) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic(message)))

    private fun createPoll(timeline: Timeline, question: String, answers: List<String>, maxSelections: Int, kind: PollKind): Long {
        if (answers.size !in 2..20) return clientError("Failed to create poll answers")
        val poll = Poll(question, kind, maxSelections, answers.map { PollAnswer(UUID.randomUUID().toString(), it) })
        val fallback = answers.foldIndexed(question) { i, text, answer -> "$text\n${i + 1}. $answer" }
        val error = StubMedia.post(timeline, Content(Content.Type.TEXT, fallback, null, null, poll), null)
        return if (error == null) StubDispatcher.future(Unit) else StubRooms.clientError(error)
    }

    /** Runs [change] on the poll [eventId] of the timeline's room as its user; the poll's item is then sent again to every client. */
    private fun pollChange(timeline: Timeline, eventId: String, change: (Poll, Message, String) -> Unit): Long {
        val client = timeline.view.client
        val server = server(client)
        if (!server.reachable) return clientError(StubTimelines.UNREACHABLE)
        val room = server.rooms.getValue(timeline.view.roomId)
        val userId = userId(client)
        if (room.members[userId] != Membership.JOINED) return StubRooms.clientError("You are not in this room")
        val notPoll = { StubRooms.clientError("Event $eventId is not a poll", ErrorKind.NotFound, "M_NOT_FOUND") }
        val m = room.messages.firstOrNull { it.eventId == eventId && !it.redacted } ?: return notPoll()
        val poll = m.content.special as? Poll ?: return notPoll()
        change(poll, m, userId)
        m.version++
        server.touch(room, activity = false)
        StubRooms.notify(server)
        return StubDispatcher.future(Unit)
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_timeline_create_poll" to { call ->
            val question = call.string(1)
            val answers = FfiConverterSequenceString.INSTANCE.lift(call.buffer(2))
            val maxSelections = call.byte(3).toUByte().toInt()
            val kind = FfiConverterTypePollKind.lift(call.buffer(4))
            call.returnLong(createPoll(call.self(), question, answers, maxSelections, kind))
        },
        "${FN}method_timeline_send_poll_response" to { call ->
            val eventId = call.string(1)
            val answers = FfiConverterSequenceString.INSTANCE.lift(call.buffer(2))
            call.returnLong(pollChange(call.self(), eventId) { poll, _, userId -> poll.responses += Triple(userId, poll.now(), answers) })
        },
        "${FN}method_timeline_end_poll" to { call ->
            val eventId = call.string(1)
            call.string(2) // the end's fallback text: the item shows the results themselves
            call.returnLong(pollChange(call.self(), eventId) { poll, _, _ -> if (poll.endTime == null) poll.endTime = poll.now() })
        },
    )

    // The model's one lock (StubRooms'), as for the other stand-ins of the model.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
