/*
 * Keeps a private list of SDK timeline items in step with the diff batches read from the view
 * model's event channel, and after each batch publishes a freshly mapped list to _items. run takes
 * batches one at a time and hands each diff to apply, which edits the list in place. It then
 * builds a TimelineItemMapper and maps every item, dropping the ones that map to null. If a batch
 * throws, the error is logged and the loop goes on with the next batch. Diffs applied before the
 * failure stay in the list.
 */
package unnamed

import app.poppy.core.timeline.RoomTimeline
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineItem

/**
 * Applies the SDK's diff batches (from [RoomTimeline.eventChannel]) to the timeline's items, in
 * order, and publishes the mapped list entries in [RoomTimeline._items] after each batch.
 */
internal class TimelineBackgroundTask(private val viewModel: RoomTimeline) {
    /**
     * The working copy of the timeline. Only run and apply touch it, so it must be driven by a
     * single run call.
     */
    private val items = ArrayList<TimelineItem>()

    /**
     * Suspends for as long as the channel yields batches and returns when iteration over it ends.
     */
    suspend fun run() {
        for (batch in viewModel.eventChannel.channel) {
            try {
                for (diff in batch) apply(diff)
                // A new mapper for each batch picks up the current user id as it stands when that
                // batch is applied.
                val mapper = TimelineItemMapper(viewModel.currentUserId)
                // Publishes a new list on every batch, even when the diffs changed nothing; items
                // that the mapper turns into null are left out.
                viewModel._items.value = items.mapNotNull { mapper.mapTimelineItem(it) }
            } catch (e: Exception) {
                // The list keeps the diffs of this batch that ran before the exception, so later
                // batches apply on top of that state.
                android.util.Log.w("TimelineBackgroundTask", "Timeline update failed", e)
            }
        }
    }

    /**
     * PopBack and PopFront on an empty list do nothing. Insert, Set and Remove throw when the
     * index is out of range, and run catches that. For example, Truncate to length 3 on 5 items
     * removes the last one twice; a length at or above the size removes nothing.
     */
    private fun apply(diff: TimelineDiff) {
        when (diff) {
            is TimelineDiff.Reset -> { items.clear(); items.addAll(diff.values) }
            is TimelineDiff.Append -> items.addAll(diff.values)
            is TimelineDiff.Clear -> items.clear()
            is TimelineDiff.PushBack -> items.add(diff.value)
            is TimelineDiff.PushFront -> items.add(0, diff.value)
            is TimelineDiff.PopBack -> if (items.isNotEmpty()) items.removeAt(items.size - 1)
            is TimelineDiff.PopFront -> if (items.isNotEmpty()) items.removeAt(0)
            is TimelineDiff.Insert -> items.add(diff.index.toInt(), diff.value)
            is TimelineDiff.Set -> items[diff.index.toInt()] = diff.value
            is TimelineDiff.Remove -> items.removeAt(diff.index.toInt())
            is TimelineDiff.Truncate -> while (items.size > diff.length.toInt()) items.removeAt(items.size - 1)
        }
    }
}
