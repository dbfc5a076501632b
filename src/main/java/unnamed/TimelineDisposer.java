/*
 * Cleanup run when a Compose disposable effect ends. It clears the holder's room id if it still
 * names this room and cancels the effect's task. It then cancels and drops the timeline's pending
 * handles, closes its event channel, destroys the SDK timeline, cancels the timeline scope and
 * calls MetricsReporter.report.
 */
package unnamed;

import java.util.ArrayList;

import androidx.compose.runtime.DisposableEffectResult;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.jvm.internal.Intrinsics;

import org.gallarel.rustcomponents.sdk.TaskHandle;
import org.gallarel.rustcomponents.sdk.Timeline;

public final class TimelineDisposer implements DisposableEffectResult {
    public final NotificationContext roomHolder;
    public final String roomId;
    public final TaskHandle taskHandle;
    public final RoomTimeline timelineHolder;

    public TimelineDisposer(NotificationContext roomHolder, String roomId, TaskHandle taskHandle, RoomTimeline timelineHolder) {
        this.roomHolder = roomHolder;
        this.roomId = roomId;
        this.taskHandle = taskHandle;
        this.timelineHolder = timelineHolder;
    }

    @Override
    public final void dispose() {
        // The id is cleared only while it still equals this room, so a room id set later by
        // another effect is kept.
        if (Intrinsics.areEqual(roomHolder.currentRoomId, roomId)) {
            roomHolder.currentRoomId = null;
        }

        taskHandle.cancel();

        RoomTimeline roomTimeline = timelineHolder;
        ArrayList handlers = roomTimeline.pendingEvents;
        // Size is read once, so handles added while cancelling are not visited. Each element is
        // cast to TaskHandle.
        int size = handlers.size();
        int index = 0;

        while (index < size) {
            Object handler = handlers.get(index);
            index++;
            try {
                ((TaskHandle) handler).cancel();
            } catch (Throwable e) {
                // a failed cancel does not stop the cleanup
            }
        }

        // The list is emptied after every handle has been tried, so a later pass finds nothing
        // left to cancel.
        handlers.clear();
        StateUtils.close(roomTimeline.eventChannel);
        Timeline sdkTimeline = roomTimeline.timeline;
        // A null SDK timeline skips destroy and the rest of the cleanup still runs.
        if (sdkTimeline != null) {
            try {
                sdkTimeline.destroy();
            } catch (Throwable e) {
                // a failed destroy does not stop the cleanup
            }
        }
        BitMaskUtil.cancel(roomTimeline.scope, null);

        MetricsReporter.report();
    }
}
