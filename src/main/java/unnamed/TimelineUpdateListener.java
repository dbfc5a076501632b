/*
 * Bridges the SDK's timeline callback into the app by null-checking each batch of updates and
 * emitting the batch unchanged on the RoomTimeline's event channel.
 */
package unnamed;

import java.util.List;

import app.poppy.core.timeline.RoomTimeline;

import org.gallarel.rustcomponents.sdk.TimelineListener;

public final class TimelineUpdateListener implements TimelineListener {
    public final RoomTimeline timeline;

    public TimelineUpdateListener(RoomTimeline roomTimeline) {
        this.timeline = roomTimeline;
    }

    @Override // org.gallarel.rustcomponents.sdk.TimelineListener
    public final void onUpdate(List list) {
        list.getClass();
        this.timeline.eventChannel.emit(list);
    }
}
