/*
 * Bundles many small one-argument functions into one eg0 class. invoke switches on classId and
 * runs the matching case, and most cases only cast the argument and return em2.a. The byte
 * constructor takes classId as given. The int, (int, iu0) and jo1 constructors ignore their
 * arguments and set 22, 28 and 24.
 */
package unnamed;

import java.util.List;

import org.gallarel.rustcomponents.sdk.RoomDescription;
import org.gallarel.rustcomponents.sdk.UserProfile;

public final class MultiCaseFunction2 implements eg0 {
    /**
     * Fixed at construction: values 0 to 28 have their own branch, and any other value reaches
     * default.
     */
    public final byte classId;

    public MultiCaseFunction2(int i) {
        // The argument is ignored; this constructor always selects case 22, which returns Q0() of
        // a je0.
        this.classId = 22;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast throws ClassCastException when invoke receives the wrong type, even in cases
        // that otherwise just return em2.a.
        switch (this.classId) {
            case 0:
                lk2 lk2Var = (lk2) obj;
                // A null argument throws NullPointerException at getClass(). Otherwise t on the
                // ag1 is cleared, MathUtils.M runs and FALSE is returned.
                lk2Var.getClass();
                ag1 ag1Var = (ag1) lk2Var;
                ag1Var.t = false;
                MathUtils.M(ag1Var);
                return Boolean.FALSE;
            case 1:
                // Cases 1, 16 and 10 act on an n22 through l22: g with 1, g with 0, and j.
                l22.g((n22) obj, 1);
                return em2.a;
            // Only null-checks the Long, throwing NullPointerException on null, then returns
            // em2.a.
            case 2:
                ((Long) obj).getClass();
                return em2.a;
            case 3:
                Defaults defaults = (Defaults) obj;
                // Any value that is not a wr0 becomes null here, so only a wr0 whose R flag is set
                // reaches rm0.b, with the value in the message.
                wr0 layoutNode2 = defaults instanceof wr0 ? (wr0) defaults : null;
                if (layoutNode2 != null && layoutNode2.R) {
                    rm0.b("Apply is called on deactivated node " + defaults);
                }
                return em2.a;
            case 4:
                // Gives TRUE for any StateSource that is not an xs, including null, because
                // instanceof is false for null.
                return Boolean.valueOf(!(((StateSource) obj) instanceof xs));
            case 5:
                c31 c31Var = (c31) obj;
                c31Var.getClass();
                return c31Var.a;
            case 6:
                gi1 placementScope = (gi1) obj;
                return em2.a;
            case 7:
                ContextElementKey contextElementKey = (ContextElementKey) obj;
                // Returns the key when it is an ax, otherwise null.
                ContextElementKey contextElementKey2 = contextElementKey instanceof ax ? (ax) contextElementKey : null;
                return contextElementKey2;
            case 8:
                UserProfile userProfile = (UserProfile) obj;
                userProfile.getClass();
                return userProfile.getUserId();
            case 9:
                RoomDescription roomDescription = (RoomDescription) obj;
                roomDescription.getClass();
                return roomDescription.getRoomId();
            case 10:
                l22.j((n22) obj);
                return em2.a;
            case 11:
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                deviceInfo.getClass();
                return deviceInfo.a;
            case 12:
                return ThresholdDefaults.l(obj);
            case 13:
                ShaderStyle shaderStyle = (ShaderStyle) obj;
                return em2.a;
            case 14:
                ck1 ck1Var = (ck1) obj;
                return Boolean.TRUE;
            case 15:
                gi1 placementScope2 = (gi1) obj;
                return em2.a;
            case 16:
                l22.g((n22) obj, 0);
                return em2.a;
            case 17:
                return obj;
            case 18:
                gi1 placementScope3 = (gi1) obj;
                return em2.a;
            case 19:
                gi1 placementScope4 = (gi1) obj;
                return em2.a;
            case 20:
                em emVar = (em) obj;
                return em2.a;
            case 21:
                em emVar2 = (em) obj;
                return em2.a;
            case 22:
                return ((je0) obj).Q0();
            case 23:
                // The listeners in a72.i are called in index order while the a72.c lock is held,
                // and the list size is read once before the loop.
                synchronized (a72.c) {
                    List list = a72.i;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((eg0) list.get(i)).invoke(obj);
                    }
                }
                return em2.a;
            case 24:
                ((tj0) obj).getClass();
                return Boolean.TRUE;
            case 25:
                gi1 placementScope5 = (gi1) obj;
                return em2.a;
            case 26:
                gi1 placementScope6 = (gi1) obj;
                return em2.a;
            case 27:
                List list2 = (List) obj;
                // Builds a qu0 from the first two list entries as ints, so [3, 7.9] gives qu0(3,
                // 7); a list with fewer than two entries throws IndexOutOfBoundsException.
                return new qu0(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 28:
                uk1 uk1Var = (uk1) obj;
                return em2.a;
            // Reached for any classId outside 0 to 28, including negative bytes; it only casts to
            // eg2 and returns em2.a.
            default:
                eg2 eg2Var = (eg2) obj;
                return em2.a;
        }
    }

    public MultiCaseFunction2(byte b) {
        this.classId = b;
    }

    /**
     * Both arguments are ignored; case 28 only casts to uk1 and returns em2.a.
     */
    public MultiCaseFunction2(int i, iu0 iu0Var) {
        this.classId = 28;
    }

    public MultiCaseFunction2(jo1 jo1Var) {
        this.classId = 24;
    }
}
