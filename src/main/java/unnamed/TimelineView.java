package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.unit.LayoutDirection;

/** Placeholder (not yet joined): the embedded view that TaggedFunction's kind 2 attaches and updates. */
public class TimelineView extends FrameLayout {
    public ViewGroup host;
    public ViewGroup.LayoutParams layoutParams;

    public TimelineView(Context context) {
        super(context);
    }

    public void update(Action2 actions, ItemModel item, String eventId, LayoutDirection direction) {
        throw new UnsupportedOperationException("TimelineView: not yet joined");
    }
}
