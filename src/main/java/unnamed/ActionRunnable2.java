/*
 * Runs one of thirteen cleanups when a composition effect is disposed. The condition byte given at
 * construction picks the cleanup, and the handle object is cast to the type that cleanup expects.
 * The cleanups include posting a launcher's runnable, dismissing dialogs or an overlay view,
 * cancelling jobs and tasks, finishing an action mode and detaching tracked entries. The handle's
 * type must match the condition, or dispose fails with a ClassCastException.
 */
package unnamed;

import android.view.ActionMode;

import app.poppy.R;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import org.gallarel.rustcomponents.sdk.TaskHandle;

public final class ActionRunnable2 implements DisposableEffectResult {
    /**
     * Selects the cleanup branch in dispose. Values 0 to 11 have their own branch, and every other
     * value falls to the ContentState branch.
     */
    public final byte condition;
    /**
     * Object the cleanup acts on; its runtime type must fit the branch chosen by condition.
     */
    public final Object handle;

    public ActionRunnable2(Object handle, byte id) {
        this.condition = id;
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        Object handle = this.handle;
        switch (this.condition) {
            case 0: {
                // The launcher must be set before disposal; a null launcher throws instead of
                // being skipped.
                Launcher act = ((LauncherHolder) handle).launcher;
                if (act != null) {
                    act.handler.post(act.runnable);
                } else {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            }
            case 1: {
                PopupDialog dialog = (PopupDialog) handle;
                // Same order as case 11: the window is dismissed before its composition is
                // disposed.
                dialog.dismiss();
                dialog.presenter.disposeComposition();
                return;
            }
            case 2: {
                OverlayView controller = (OverlayView) handle;
                controller.release();
                // The presenter tag is cleared after release. The view is then removed from the
                // window manager immediately rather than on a later pass.
                controller.setTag(R.id.p_presenter, null);
                controller.windowManager.removeViewImmediate(controller);
                return;
            }
            case 3: {
                ActionSession session = (ActionSession) handle;
                ElementsHolder actionController = session.controller;
                ActionListener listener = actionController.listener;
                if (listener != null) {
                    // The listener, the controller and the action mode are shut down in turn. The
                    // session's action mode is set to null even if it was already null.
                    listener.dispose();
                }
                actionController.stop();
                ActionMode actionMode = session.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                session.actionMode = null;
                return;
            }
            case 4: {
                // The provider's state may hold no scope yet, so a null value is skipped.
                ScopeHolder holder = (ScopeHolder) ((ScopeProvider) handle).state.getValue();
                if (holder != null) {
                    holder.close();
                }
                return;
            }
            case 5: {
                Cancellable job = ((HolderWithJob) handle).job;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
            case 6:
                ((GalleryFragment) handle).reset();
                return;
            case 7: {
                // Reads the task the state currently holds; an empty state means there is nothing
                // to cancel.
                TaskHandle task = (TaskHandle) ((MutableState) handle).getValue();
                if (task != null) {
                    task.cancel();
                }
                return;
            }
            case 8:
                ((Pending) handle).callback = null;
                return;
            case 9: {
                ItemState item = (ItemState) handle;
                Info info = item.info;
                if (info != null) {
                    info.active = false;
                }
                item.info = null;
                return;
            }
            case 10: {
                Entry entry = (Entry) handle;
                // Marks the entry cancelled and zeroes its count before removing it from its
                // owner's entries. It then releases the parent and drops the parent link.
                entry.cancelled = true;
                entry.count = 0;
                entry.owner.entries.remove(entry);
                Entry parent = entry.parent;
                if (parent != null) {
                    parent.release();
                }
                entry.parent = null;
                return;
            }
            case 11: {
                MenuDialog dialog = (MenuDialog) handle;
                dialog.dismiss();
                dialog.presenter.disposeComposition();
                return;
            }
            default: {
                // Reached for condition 12 and any other value not listed above.
                ContentState state = (ContentState) handle;
                state.dismiss();
                state.shown.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
