package unnamed;

import org.gallarel.rustcomponents.sdk.RoomInfo;
import org.gallarel.rustcomponents.sdk.RoomInfoListener;

public final class RoomInfoUpdater implements RoomInfoListener {
    public final WritableState pinnedEventIds;
    public final WritableState hasRoomCall;
    public final String s;
    public final WritableState state;

    public RoomInfoUpdater(final String s, final WritableState state, final WritableState pinnedEventIds, final WritableState hasRoomCall) {
        this.s = s;
        this.state = state;
        this.pinnedEventIds = pinnedEventIds;
        this.hasRoomCall = hasRoomCall;
    }

    /**
     * All three states are overwritten on every update. The summary is written first, so a reader
     * between writes sees the new summary with the old pinned ids and call flag.
     */
    @Override
    public final void call(final RoomInfo roomInfo) {
        final UiState roomSummaryOf = TimelineComposables.roomSummaryOf(roomInfo, this.s);
        this.state.setValue(roomSummaryOf);
        this.pinnedEventIds.setValue(roomInfo.getPinnedEventIds());
        this.hasRoomCall.setValue(roomInfo.getHasRoomCall());
    }
}
