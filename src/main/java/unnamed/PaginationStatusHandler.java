/*
 * Forwards pagination status callbacks into the RoomTimeline's two state holders: Paginating sets
 * backPaginating to true, while Idle clears it and records whether the timeline start was reached.
 */
package unnamed;

import app.poppy.core.timeline.RoomTimeline;
import org.gallarel.rustcomponents.sdk.PaginationStatusListener;

import uniffi.matrix_sdk.PaginationStatus;

public final class PaginationStatusHandler implements PaginationStatusListener {
    public final RoomTimeline viewModel;

    public PaginationStatusHandler(RoomTimeline viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUpdate(PaginationStatus status) {
        // A null status throws here before any state changes.
        status.getClass();
        boolean z = status instanceof PaginationStatus.Idle;
        RoomTimeline viewModel = this.viewModel;
        if (z) {
            viewModel.backPaginating.j(null, Boolean.FALSE);
            // timelineStart is written only on Idle, so it keeps its last value while a page
            // loads.
            viewModel.timelineStart.j(null, Boolean.valueOf(((PaginationStatus.Idle) status).getHitTimelineStart()));
        } else if (status instanceof PaginationStatus.Paginating) {
            viewModel.backPaginating.j(null, Boolean.TRUE);
        } else {
            // Any other status subtype goes to unreachable.
            CoroutineIntrinsics.unreachable();
        }
    }
}
