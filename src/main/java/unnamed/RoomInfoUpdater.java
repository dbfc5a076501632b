/*
 * Room info listener that copies three values from each RoomInfo into Compose states: a summary
 * string built with s, the pinned event ids, and whether the room has a call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.gallarel.rustcomponents.sdk.RoomInfo;
import org.gallarel.rustcomponents.sdk.RoomInfoListener;

public final class RoomInfoUpdater implements RoomInfoListener {
    public final MutableState pinnedEventIds;
    public final MutableState hasRoomCall;
    public final String s;
    public final MutableState state;

    public RoomInfoUpdater(final String s, final MutableState state, final MutableState pinnedEventIds, final MutableState hasRoomCall) {
        this.s = s;
        this.state = state;
        this.pinnedEventIds = pinnedEventIds;
        this.hasRoomCall = hasRoomCall;
    }

    @Override
    public final void call(final RoomInfo roomInfo) {
        // The summary is recomputed from the whole RoomInfo on each call, so the state holds the
        // summary of the latest update.
        final String roomSummaryOf = RoomScreenNamesKt.roomSummaryOf(roomInfo, this.s);
        this.state.setValue(roomSummaryOf);
        this.pinnedEventIds.setValue(roomInfo.getPinnedEventIds());
        this.hasRoomCall.setValue(roomInfo.getHasRoomCall());
    }
}
