/*
 * Holds up to six captured values and a kind byte, and on invoke casts the slots to the types that
 * kind expects before running one action. Kind 0 forwards all six slots to
 * DBStore.DistributorStore.h. Kind 1 passes a RoomActionSuspendLambda to oa.E. Kind 2 updates a
 * bw1 holder and calls j.B and a() when f or g changed. Kind 3 clears a state and passes a
 * RoomActionCoroutine to oa.E. Any other kind calls RoomScreens.launchRoomAction. Each constructor
 * must place values in the slots its kind reads, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.RoomMember;
import org.unifiedpush.android.connector.internal.DBStore;

public final class DistributorTask implements tf0 {
    public final byte kind;
    /**
     * Slot meanings depend on kind: first is the hx for kinds 1 and 3 but a String for kind 0,
     * kind 2 and the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Always yields kind 0 and stores the arguments in the slots that case 0 of invoke reads them
     * from.
     */
    public DistributorTask(String firstArg, DBStore.DistributorStore third, SQLiteDatabase fourth, String secondArg, eo1 fifthArg, jo1 sixthArg) {
        this.kind = 0;
        this.first = firstArg;
        this.third = third;
        this.fourth = fourth;
        this.second = secondArg;
        this.fifth = fifthArg;
        this.sixth = sixthArg;
    }

    public DistributorTask(hx firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, byte kind) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.fifth = fifthArg;
        this.sixth = sixthArg;
    }

    public DistributorTask(Object secondArg, Object thirdArg, Object fourthArg, String firstArg, Object fifthArg, Object sixthArg, byte kind) {
        this.kind = kind;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.first = firstArg;
        this.fifth = fifthArg;
        this.sixth = sixthArg;
    }

    @Override
    public final Object invoke() {
        byte taskType = this.kind;
        // Set to 1 in kind 2 as soon as either compared field is updated.
        int changed = 0;
        em2 result = em2.a;
        Object sixthArg = this.sixth;
        Object fifthArg = this.fifth;
        Object firstArg = this.first;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        switch (taskType) {
            case 0: {
                return DBStore.DistributorStore.h((String)firstArg, (DBStore.DistributorStore)thirdArg, (SQLiteDatabase)fourthArg, (String)secondArg, (eo1)fifthArg, (jo1)sixthArg);
            }
            case 1: {
                hx scope = (hx)firstArg;
                Context context = (Context)secondArg;
                AppSession session = (AppSession)thirdArg;
                ly0 target = (ly0)fourthArg;
                g81 errorDialog = (g81)fifthArg;
                g81 actionEvent = (g81)sixthArg;

                oa.E(
                        scope,
                        null,
                        new RoomActionSuspendLambda(
                                context,
                                session,
                                target,
                                errorDialog,
                                actionEvent,
                                null
                        ),
                        3
                );
                return result;
            }
            case 2: {
                bw1 holder = (bw1)secondArg;
                tw1 saver = (tw1)thirdArg;
                ew1 newValue = (ew1)fourthArg;
                String newLabel = (String)firstArg;
                Object[] newExtras = (Object[])sixthArg;
                ew1 oldValue = holder.f;
                // This is a reference comparison, so an equal but distinct ew1 instance still
                // counts as a change.
                if (oldValue != newValue) {
                    holder.f = newValue;
                    changed = 1;
                }
                if (!xo0.n(holder.g, newLabel)) {
                    holder.g = newLabel;
                    if (changed == 0) {
                        changed = 1;
                    }
                }
                // These three fields are overwritten on every call, whether or not anything
                // changed.
                holder.e = saver;
                holder.h = fifthArg;
                holder.i = newExtras;
                ie nodeRef = holder.j;
                // Re-register only when the registry or the key changed
                if (nodeRef != null && changed != 0) {
                    // For example, a new label with the same ew1 instance sets changed, so an
                    // existing j is released with B, cleared, and a() runs; when j is null,
                    // nothing more happens.
                    nodeRef.B();
                    holder.j = null;
                    holder.a();
                }
                return result;
            }
            case 3: {
                hx scope = (hx)firstArg;
                g81 openIntentState = (g81)secondArg;
                MatrixSession viewModel = (MatrixSession)thirdArg;
                RoomMember member = (RoomMember)fourthArg;
                ErrorChannel callback = (ErrorChannel)fifthArg;
                Context context = (Context)sixthArg;

                // The state is cleared before oa.E is called, so it is already null when the new
                // task is handed off.
                openIntentState.setValue(null);
                oa.E(scope, null, new RoomActionCoroutine(viewModel, member, callback, context, null, (byte) 8), 3);
                return result;
            }
            default: {
                // Any kind other than 0 to 3 lands here, and the slot order differs from kind 3:
                // the hx is in third and the Room is in second.
                hx scope = (hx)thirdArg;
                Context context = (Context)fifthArg;
                Room room = (Room)secondArg;
                g81 enqueue = (g81)sixthArg;
                MatrixSession viewModel = (MatrixSession)fourthArg;
                RoomScreens.launchRoomAction(
                        scope,
                        viewModel,
                        (String)firstArg,
                        context,
                        enqueue,
                        new RoomActionLambda(room, null, (byte) 0)
                );
                return result;
            }
        }
    }
}
